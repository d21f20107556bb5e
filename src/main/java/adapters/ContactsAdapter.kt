/*
 * Shows contacts with an initial-letter badge plus call and details buttons, and filters them by
 * name or number. The filter searches allContacts, collects matches into filteredContacts and
 * hands them to submitList, which diffs them through the given callback before rows are bound.
 * Each bind picks a random badge color that differs from the color of the previous bind.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.dialer.phone.R
import com.eltaria.dialer.phone.utils.normalizeNumber
import databinding.ContactItemBinding
import java.util.ArrayList
import java.util.Locale
import kotlin.random.Random
import kotlin.random.nextInt
import app.listeners.ContextClickListener
import models.Contact
import app.callrecorder.ui.MultiClickListener

class ContactsAdapter(
    val context: Context,
    diffCallback: ContactDiffCallback
) : ListAdapter<Contact, RecyclerView.ViewHolder>(diffCallback), Filterable {
    /**
     * These are indices into the holder's eight backgroundDrawables. The previous index is shared
     * by every bind, not kept per row.
     */
    private var currentColorIndex: Int = 0
    private var previousColorIndex: Int = 0
    /**
     * The caller must fill this before filtering, because an empty pattern shows this list
     * unchanged.
     */
    @JvmField var allContacts: ArrayList<Contact> = arrayListOf()
    @JvmField var filteredContacts: List<Contact> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ContactItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val contactHolder = holder as ContactViewHolder
        val contact = getItem(contactHolder.adapterPosition)
        val id = contact.id.toString()
        val name = contact.name
        // The name must be non-empty, since first() throws on an empty string.
        val iconText = name.first().toString()
        val number = contact.number
        // Pick a background color that differs from the previous one
        do {
            // The range 0..7 is inclusive, so it covers all eight drawable indices. For example,
            // if the previous index was 3 and 3 is drawn again, the loop redraws until another
            // value comes up.
            currentColorIndex = Random.Default.nextInt(0..7)
        } while (currentColorIndex == previousColorIndex)
        // Storing the index means the next row bound, whichever it is, avoids this color.
        previousColorIndex = currentColorIndex
        with(contactHolder.binding) {
            this.nameText.text = name
            this.numberText.text = number
            this.iconText.text = iconText
            val bgRes = contactHolder.backgroundDrawables[currentColorIndex]
            val bg = ContextCompat.getDrawable(context, bgRes)
            this.iconText.background = bg
            this.callButton.setOnClickListener(
                ContextClickListener(1, context, number)
            )
            this.detailsButton.setOnClickListener(
                MultiClickListener(id, 2, context)
            )
        }
    }

    override fun getFilter(): Filter = ContactsFilter()

    inner class ContactViewHolder(val binding: ContactItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The order and size matter because onBindViewHolder indexes this list with 0..7. Removing
        // an entry would make some binds go out of range.
        val backgroundDrawables: ArrayList<Int> =
            arrayListOf(
                R.drawable.round_bg,
                R.drawable.red_circle_bg,
                R.drawable.green_circle_bg,
                R.drawable.orange_circle_bg,
                R.drawable.purple_circle_bg,
                R.drawable.skyblue_circle_bg,
                R.drawable.seagreen_circle_bg,
                R.drawable.yellow_circle_bg
            )
    }

    inner class ContactsFilter : android.widget.Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val pattern = constraint.toString()
            // A fresh list is started so that matches from an earlier pattern are dropped.
            filteredContacts = mutableListOf<Contact>()
            if (pattern.isEmpty()) {
                filteredContacts = allContacts // Show all if search is empty
            } else {
                for (contact in allContacts) {
                    // The name match ignores case in the default locale. For example, the pattern
                    // "an" matches "Anna".
                    val nameMatch = contact.name.lowercase(Locale.getDefault()).contains(pattern.lowercase(Locale.getDefault()))
                    val normalizedNumber = contact.number.normalizeNumber()
                    // The number match checks the raw pattern against the normalized number.
                    val numberMatch = normalizedNumber.contains(pattern)
                    if (nameMatch || numberMatch) {
                        (filteredContacts as MutableList<Contact>).add(contact)
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredContacts
            return results
        }

        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // An empty constraint submits a copy of allContacts. Otherwise, the matches are read
            // back as the list built in performFiltering.
            val list = if (constraint.isEmpty()) allContacts.toList() else results.values as ArrayList<Contact>
            submitList(list)
        }
    }
}
