/*
 * Shows the device's phone contacts in a list and a dial pad whose typed text filters that list
 * through the search callbacks MainActivity delivers. onAttach stores the context, onCreate
 * registers the fragment as the activity's searchListener, and onCreateView builds the binding
 * that every later method reads. onViewCreated either loads contacts at once, when READ_CONTACTS
 * is granted, or registers ContactsChangeReceiver, whose broadcast triggers loadContacts later; it
 * also wires every dial pad key. loadContacts deduplicates rows by number, sorts them by the saved
 * SortBy preference and installs a fresh ContactsAdapter that the search and sort callbacks then
 * update.
 */
package app.contacts;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.DtmfTonePlayer;

import adapters.ContactsAdapter;
import adapters.ContactDiffCallback;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.DialogClickListener2;
import app.listeners.MoreAppsClickListener;
import app.listeners.MusicControlClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.SettingToggleListener;
import app.listeners.SettingsClickListener;
import app.listeners.ShareClickListener;

import app.listeners2.DialpadSixOrTwoLongClickListener;
import app.listeners2.DialpadLongClickHandler;
import app.listeners2.DialpadLongClickListener;
import app.listeners2.LongPressKeyListener;
import app.listeners2.MainLongClickHandler;
import app.listeners2.MainLongClickListener;
import app.listeners2.DialpadThreeOrDeleteLongClickListener;
import app.listeners2.NavClickListener;

import androidx.viewbinding.ViewBindings;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.utils.App;
import com.eltaria.dialer.phone.utils.AppPreferences;
import com.eltaria.dialer.phone.utils.PhoneUtils;

import kotlin.collections.CollectionsKt;

import settings.AppSettings;

import digits.DigitUtils;

import databinding.DialPadBinding;
import databinding.FragmentContactsBinding;

import models.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Receives search and sort events from MainActivity through the searchListener field that onCreate
 * assigns.
 */
public final class ContactsFragment extends Fragment implements MainActivity.SearchListener {
   /**
    * In append mode this is the text the field is rebuilt from; in cursor mode it is set to the
    * new field text after each insert.
    */
   public String dialedNumber;
   /**
    * Columns read back by name in loadContacts; for Phone rows, data1 holds the phone number.
    */
   public final String[] projection;
   /**
    * Both context fields are set to the same attached context in onAttach and stay null before it.
    */
   public Context context;
   public Context mContext;
   /**
    * Stays null until loadContacts gets a non-null cursor, which is why every callback null-checks
    * it.
    */
   public ContactsAdapter adapter;
   /**
    * loadContacts replaces this list rather than clearing it, and adapter.allContacts points at
    * the same instance, so an in-place sort is seen through both references.
    */
   public ArrayList<Contact> contacts;
   public FragmentContactsBinding binding;
   /**
    * Created only when the permission was missing in onViewCreated; otherwise it stays null and
    * the lifecycle methods skip unregistering.
    */
   public ContactsFragment.ContactsChangeReceiver contactsReceiver;
   /**
    * Set by onPause only after a successful unregister, so onResume re-registers exactly what was
    * removed.
    */
   private boolean receiverUnregistered;
   public DtmfTonePlayer toneGenerator;
   /**
    * When true, insertDigit splices the digit in at the cursor; when false, it appends to
    * dialedNumber.
    */
   public boolean insertAtCursor;

   public ContactsFragment() {
      this.dialedNumber = "";
      this.projection = (new String[]{"display_name", "data1", "contact_id"});
      this.contacts = new ArrayList<>();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The later cast needs onAttach to have run, which the fragment lifecycle ensures, and
      // throws ClassCastException if the host is not MainActivity.
      super.onCreate(savedInstanceState);
      Bundle bundle = this.getArguments();
      if (bundle != null) {
         String p1 = bundle.getString("param1");
         String p2 = bundle.getString("param2");
      }

      ((MainActivity) this.context).searchListener = this;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_contacts, container, false);
      // missingId always holds the ID currently being looked up, so when a lookup fails the
      // exception names it; with bottom found but contactsRV absent, it reads R.id.contactsRV.
      int missingId = R.id.bottom;
      FrameLayout bottom = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottom);
      if (bottom != null) {
         missingId = R.id.contactsRV;
         RecyclerView contactsRV = (RecyclerView) ViewBindings.findChildViewById(view, R.id.contactsRV);
         if (contactsRV != null) {
            missingId = R.id.dial_pad;
            View dialPadView = ViewBindings.findChildViewById(view, R.id.dial_pad);
            if (dialPadView != null) {
               DialPadBinding dialPad = DialPadBinding.bind(dialPadView);
               missingId = R.id.noContacts;
               TextView noContacts = (TextView) ViewBindings.findChildViewById(view, R.id.noContacts);
               if (noContacts != null) {
                  missingId = R.id.swipeToRefresh;
                  SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                          R.id.swipeToRefresh);
                  if (swipeToRefresh != null) {
                     // The layout's root must be a ConstraintLayout, because the binding takes it
                     // as its root view.
                     ConstraintLayout root = (ConstraintLayout) view;
                     this.binding = new FragmentContactsBinding(root, bottom, contactsRV, dialPad, noContacts,
                             swipeToRefresh);
                     return root;
                  }
               }
            }
         }
      }

      // getResourceName returns the full package:type/name form, which makes the message identify
      // the view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
      // as happens when onPause already removed it, so the exception is caught and logged instead.
      try {
         if (this.contactsReceiver != null) {
            this.context.unregisterReceiver(this.contactsReceiver);
         }
      } catch (RuntimeException e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      MainActivity activity = (MainActivity) this.context;
      // The top ad is shown again only when contacts exist and the setting allows
      // it.
      if (!this.contacts.isEmpty() && activity.getTopAdLayout().getVisibility() == View.GONE && AppSettings.topAdEnabled) {
         activity.getTopAdLayout().setVisibility(View.VISIBLE);
      }
      // onPause unregistered the receiver (the permission dialog pauses the page too), so it listens
      // again for the broadcast that reports the permission.
      if (this.receiverUnregistered) {
         this.receiverUnregistered = false;
         this.registerContactsReceiver();
      }
   }

   @Override
   public void onPause() {
      super.onPause();

      // If unregistering throws, receiverUnregistered stays false and onResume does not register
      // the receiver again.
      try {
         if (this.contactsReceiver != null) {
            this.context.unregisterReceiver(this.contactsReceiver);
            this.receiverUnregistered = true;
         }
      } catch (RuntimeException e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // With the permission already granted, no receiver is created and contactsReceiver stays
      // null for the fragment's whole life.
      if (this.context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
         this.loadContacts();
      } else {
         // wait for the broadcast that reports the permission before loading
         this.contactsReceiver = new ContactsChangeReceiver();
         this.registerContactsReceiver();
      }

      this.binding.swipeToRefresh.setOnRefreshListener(new CursorMapTask(this));
      new Handler(Looper.getMainLooper());
      this.binding.dialPad.one.setOnClickListener(new MusicControlClickListener(2, this));
      this.binding.dialPad.two.setOnClickListener(new DialpadCallListener(this, 1));
      this.binding.dialPad.three.setOnClickListener(new ShareClickListener(2, this));
      this.binding.dialPad.four.setOnClickListener(new MoreAppsClickListener(2, this));
      this.binding.dialPad.five.setOnClickListener(new ActionClickListener2(5, this));
      this.binding.dialPad.six.setOnClickListener(new NavClickListener(2, this));
      this.binding.dialPad.seven.setOnClickListener(new ActionClickListener(3, this));
      this.binding.dialPad.eight.setOnClickListener(new ActionClickListener3(6, this));
      this.binding.dialPad.nine.setOnClickListener(new DialogClickListener2(this, 4));
      this.binding.dialPad.zero.setOnClickListener(new SettingToggleListener(2, this));
      this.binding.dialPad.asterisk.setOnClickListener(new DialpadClickListener(this, 1));
      this.binding.dialPad.hash.setOnClickListener(new NavigationClickListener(5, this));
      this.binding.dialPad.zero.setOnLongClickListener(new DialpadLongClickListener(1, this));
      // Each key also gets a touch listener carrying its character, so a key can have click, touch
      // and long-click handlers at once.
      this.bindDigitKey(this.binding.dialPad.zero, '0');
      this.bindDigitKey(this.binding.dialPad.one, '1');
      this.bindDigitKey(this.binding.dialPad.two, '2');
      this.bindDigitKey(this.binding.dialPad.three, '3');
      this.bindDigitKey(this.binding.dialPad.four, '4');
      this.bindDigitKey(this.binding.dialPad.five, '5');
      this.bindDigitKey(this.binding.dialPad.six, '6');
      this.bindDigitKey(this.binding.dialPad.seven, '7');
      this.bindDigitKey(this.binding.dialPad.eight, '8');
      this.bindDigitKey(this.binding.dialPad.nine, '9');
      this.bindDigitKey(this.binding.dialPad.asterisk, '*');
      this.bindDigitKey(this.binding.dialPad.hash, '#');
      this.binding.dialPad.two.setOnLongClickListener(new DialpadSixOrTwoLongClickListener(1, this));
      this.binding.dialPad.three.setOnLongClickListener(new MainLongClickListener(2, this));
      this.binding.dialPad.four.setOnLongClickListener(new LongPressKeyListener(2, this));
      this.binding.dialPad.five.setOnLongClickListener(new MainLongClickHandler(1, this));
      this.binding.dialPad.six.setOnLongClickListener(new DialpadLongClickListener6(this));
      this.binding.dialPad.seven.setOnLongClickListener(new DialpadLongClickListener7(this));
      this.binding.dialPad.eight.setOnLongClickListener(new DialpadLongClickListener8(this));
      this.binding.dialPad.nine.setOnLongClickListener(new DialpadLongClickHandler(1, this));
      // Keeps the system keyboard hidden while the field can still take focus and show a cursor,
      // which insertDigit's cursor mode reads through getSelectionStart.
      this.binding.dialPad.edtPhoneNumber.setShowSoftInputOnFocus(false);
      this.binding.dialPad.edtPhoneNumber.addTextChangedListener(new DialpadTextWatcher(this));
      this.toneGenerator = new DtmfTonePlayer(this.context);
      this.binding.dialPad.edtPhoneNumber.setOnFocusChangeListener(new DialpadFocusListener(this));
      this.binding.dialPad.delete.setOnClickListener(new DialpadClickListener(this, 0));
      this.binding.dialPad.delete.setOnLongClickListener(new DialpadThreeOrDeleteLongClickListener(1, this));
      this.binding.dialPad.settings.setOnClickListener(new SettingsClickListener(3, this));
      this.binding.dialPad.call.setOnClickListener(new DialpadCallListener(this, 0));
   }

   @Override
   public void onTextCleared() {
      // With no adapter, because contacts were never loaded, the call button keeps whatever state
      // it had.
      ContactsAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         // the call button is usable only while no contact matches the filter
         boolean filteredEmpty = currentAdapter.filteredContacts.isEmpty();
         View call = this.binding.dialPad.call;
         call.setEnabled(filteredEmpty);
         this.binding.dialPad.call.setClickable(filteredEmpty);
      }
   }

   @Override
   public void onSortOrderChanged(final String sortBy) {
      // Lists of zero or one element are left as they are; sorting happens in place, so
      // allContacts sees the new order too.
      if (this.contacts.size() > 1) {
         ContactComparator comparator = new ContactComparator<>(sortBy);
         if (this.contacts.size() > 1) {
            Collections.sort(this.contacts, comparator);
         }
      }

      if (AppPreferences.preferences == null) {
         // Lazily opens the shared preferences file in MODE_PRIVATE. The same guard is
         // repeated wherever AppPreferences.preferences is read.
         AppPreferences.preferences = App.Companion.getInstance()
                 .getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
      }

      SharedPreferences preferences = AppPreferences.preferences;
      // The stored SortBy value is what loadContacts reads on the next load, with FirstName as its
      // default.
      preferences.edit().putString("SortBy", sortBy).apply();
      ContactsAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         // A copy is submitted so that the adapter holds a list distinct from contacts, which is
         // sorted in place.
         currentAdapter.submitList(CollectionsKt.toList(this.contacts));
      }

      currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.allContacts = this.contacts;
      }

   }

   /**
    * Haptic feedback follows the VibrationEnabled preference, defaulting to on, in every branch,
    * including the case where the field is full and nothing is inserted.
    */
   public void insertDigit(View view, String digit) {
      if (this.insertAtCursor) {
         int cursorPos = this.binding.dialPad.edtPhoneNumber.getSelectionStart();
         String currentText = this.binding.dialPad.edtPhoneNumber.getText().toString();
         // Inserting happens only below 30 characters. For example, with text 123, the cursor at 1
         // and digit 9, the result is 1923 and the cursor moves to 2.
         if (currentText.length() < 30) {
            String before = currentText.substring(0, cursorPos);
            String after = currentText.substring(cursorPos);
            String newText = before + digit + after;
            this.binding.dialPad.edtPhoneNumber.setText(newText);
            // setText resets the selection, so the cursor is put back just after the inserted
            // character.
            Selection.setSelection(this.binding.dialPad.edtPhoneNumber.getText(), cursorPos + 1);
            if (AppPreferences.preferences == null) {
               AppPreferences.preferences = App.Companion.getInstance()
                       .getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
            }

            SharedPreferences preferences = AppPreferences.preferences;
            if (preferences.getBoolean("VibrationEnabled", true)) {
               PhoneUtils.performHaptic(view);
            }

            // The early return keeps the haptic call at the end from running a second time.
            this.dialedNumber = newText;
            return;
         }

         // A full field gets no new digit but still vibrates, by falling through to the final
         // haptic call.
         if (AppPreferences.preferences == null) {
            AppPreferences.preferences = App.Companion.getInstance()
                    .getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
         }

         SharedPreferences preferences = AppPreferences.preferences;
         if (!preferences.getBoolean("VibrationEnabled", true)) {
            return;
         }
      } else {
         // The field is overwritten from dialedNumber, so in this mode dialedNumber, not the
         // field, decides the displayed text.
         this.dialedNumber = DigitUtils.appendDigit(this.dialedNumber, digit);
         this.binding.dialPad.edtPhoneNumber.setText(this.dialedNumber);
         if (AppPreferences.preferences == null) {
            AppPreferences.preferences = App.Companion.getInstance()
                    .getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
         }

         SharedPreferences preferences = AppPreferences.preferences;
         if (!preferences.getBoolean("VibrationEnabled", true)) {
            return;
         }
      }

      // Reached from the full-field branch and from append mode, and only when vibration is
      // enabled.
      PhoneUtils.performHaptic(view);
   }

   /**
    * Called from onViewCreated and again from onResume; both paths run only when contactsReceiver
    * has been created.
    */
   private void registerContactsReceiver() {
      IntentFilter filter = new IntentFilter("com.eltaria.dialer.phone");
      // RECEIVER_NOT_EXPORTED: only broadcasts from inside this app
      // reach the receiver.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) this.context.registerReceiver(this.contactsReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
      else this.context.registerReceiver(this.contactsReceiver, filter);
   }

   /**
    * The query returns one row per phone number sorted by display name, so a contact with two
    * numbers yields two rows before deduplication.
    */
   public void loadContacts() {
      Cursor cursor = this.context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
              this.projection, null, null, "display_name");
      // A null cursor leaves contacts, the adapter and the empty-state view unchanged.
      if (cursor != null) {
         // Each load starts from a fresh list, so a reload drops deleted contacts and shows renames.
         this.contacts = new ArrayList<>();
         while (cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException for a column missing from the
            // cursor; all three are in projection.
            int contactId = cursor.getInt(cursor.getColumnIndexOrThrow("contact_id"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
            String number = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
            // Every row without a number gets the same placeholder, so deduplication keeps only
            // the first of them.
            if (number == null || number.length() == 0) {
               number = "unknown";
            }

            if (name == null || name.length() == 0) {
               name = "Unknown";
            }

            this.contacts.add(new Contact(contactId, name, number));
         }

         // keep only the first contact for each number
         HashSet<String> seenNumbers = new HashSet<>();
         ArrayList<Contact> uniqueContacts = new ArrayList<>();
         for (Contact contact : this.contacts) {
            // HashSet.add returns false for a repeat, so only exact string matches collide: rows
            // for A and B both with 555 keep A, which comes first in display-name order, while +1
            // 555 and 555 both stay.
            if (seenNumbers.add(contact.number)) {
               uniqueContacts.add(contact);
            }
         }

         this.contacts = uniqueContacts;
         if (AppPreferences.preferences == null) {
            AppPreferences.preferences = App.Companion.getInstance()
                    .getSharedPreferences("DialerAppSharedPreferences", Context.MODE_PRIVATE);
         }

         SharedPreferences preferences = AppPreferences.preferences;
         // The same key that onSortOrderChanged writes, so the saved order survives reloads.
         String sortOrder = preferences.getString("SortBy", "FirstName");
         if (sortOrder != null) {
            if (this.contacts.size() > 1) {
               ContactComparator comparator = new ContactComparator<>(sortOrder);
               if (this.contacts.size() > 1) {
                  Collections.sort(this.contacts, comparator);
               }
            }
         }

         // Each load installs a new layout manager and adapter, so the scroll position and any
         // active filter are reset.
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
         this.binding.contactsRV.setLayoutManager(linearLayoutManager);
         this.adapter = new ContactsAdapter(this.context, new ContactDiffCallback());
         this.adapter.submitList(CollectionsKt.toList(this.contacts));
         ContactsAdapter currentAdapter = this.adapter;
         if (currentAdapter != null) {
            currentAdapter.allContacts = this.contacts;
         }

         this.binding.contactsRV.setAdapter(this.adapter);
         // The empty-state text is shown only when no rows, or none after deduplication, remain.
         if (this.contacts.isEmpty()) {
            this.binding.noContacts.setText(this.getString(R.string.no_contacts));
            this.binding.noContacts.setVisibility(View.VISIBLE);
         } else {
            this.binding.noContacts.setVisibility(View.GONE);
         }

         cursor.close();
      }
   }

   @Override
   public void onQuerySubmitted(String query) {
      // A null query is ignored here, while onQueryChanged passes its query to the filter
      // unchecked.
      if (query != null) {
         ContactsAdapter currentAdapter = this.adapter;
         if (currentAdapter != null) {
            currentAdapter.getFilter().filter(query);
         }

      }
   }

   @Override
   public void onQueryChanged(String query) {
      ContactsAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.getFilter().filter(query);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Stored for the whole attachment, because onCreate, onViewCreated and the receiver calls
      // use it before or without getContext.
      this.context = context;
      this.mContext = context;
   }

   /**
    * The lint check asks touch listeners to call performClick; it is silenced for these key
    * listeners.
    */
   @SuppressLint({"ClickableViewAccessibility"})
   public final void bindDigitKey(TextView button, final char digit) {
      button.setOnTouchListener(new DialpadTouchListener(this, digit));
   }

   @Override
   public void onSearchClosed() {
      ContactsAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         // Restores the full loaded list without any filtering, again passing a copy rather than
         // contacts itself.
         currentAdapter.submitList(CollectionsKt.toList(this.contacts));
      }

   }

   /**
    * An inner class so it can reach the enclosing fragment; it stays registered after a load, so
    * each later matching broadcast reloads the whole list.
    */
   public final class ContactsChangeReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         // registerReceiver without a handler delivers onReceive on the main thread, so
         // loadContacts may touch the views directly.
         ContactsFragment.this.loadContacts();
      }
   }
}
