package models

/** The same row as [Contact]: the speed-dial and blocked-number screens name it Contacts. */
typealias Contacts = Contact
