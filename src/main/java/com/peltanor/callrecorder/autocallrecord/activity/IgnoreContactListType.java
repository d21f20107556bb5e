package com.peltanor.callrecorder.autocallrecord.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.ContactItem;

/**
 * Subclassing keeps List<ContactItem> in the superclass signature at runtime. Its runtime type is
 * passed when the stored list is read back.
 */
public final class IgnoreContactListType extends TypeToken<List<ContactItem>> {

}
