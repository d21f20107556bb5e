/*
 * Handles one option in each of two dialogs, chosen by which constructor built the listener. The
 * MainActivity form (kind 0) asks the activity's search listener to sort by surname. The
 * ManageBlockedNumbersActivity form (kind 1) opens a full-screen contact list for choosing numbers
 * to block. In onClick the owner field is cast back to the activity type for its kind, so the
 * constructor decides both the branch and the cast. Both branches dismiss the option dialog at the
 * end.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.eltaria.dialer.phone.activities.BlockSearchWatcher;
import com.eltaria.dialer.phone.activities.MainActivity;
import com.eltaria.dialer.phone.activities.MainActivity.SearchListener;
import com.eltaria.dialer.phone.activities.ManageBlockedNumbersActivity;
import com.eltaria.dialer.phone.activities.ShowContactsDialogCoroutine;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.DialogContactsListBinding;
import app.callrecorder.ui.CancelDialogListener;
import kotlin.jvm.internal.Intrinsics;
import android.view.Window;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The dialog that showed this option. It is dismissed at the end of either branch, and in kind
     * 1 it also supplies the layout inflater.
     */
    public final AlertDialog optionDialog;
    public final AppCompatActivity owner;

    public DialogClickListener(MainActivity owner, AlertDialog optionDialog) {
        this.kind = 0;
        this.owner = owner;
        this.optionDialog = optionDialog;
    }

    public DialogClickListener(AlertDialog optionDialog, ManageBlockedNumbersActivity manageBlockedNumbersActivity) {
        this.kind = 1;
        this.optionDialog = optionDialog;
        this.owner = manageBlockedNumbersActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(this.optionDialog, "$this_apply");
                SearchListener searchListener = mainActivity.searchListener;
                // With no search listener set, the sort request is skipped but the dialog still
                // closes.
                if (searchListener != null) {
                    searchListener.onSortOrderChanged("Surname");
                }
                this.optionDialog.dismiss();
                return;
            }
            default: {
                ManageBlockedNumbersActivity activity = (ManageBlockedNumbersActivity) this.owner;
                Intrinsics.checkNotNullParameter(this.optionDialog, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DialogContactsListBinding contactsListDialogLayoutBinding = DialogContactsListBinding.inflate(this.optionDialog.getLayoutInflater());
                // An empty holder passed to both the search watcher and the loading coroutine, so
                // both see the same adapter once one of them stores it.
                Ref.ObjectRef<ManageBlockedNumbersActivity.BlockedContactsAdapter> adapterRef = new Ref.ObjectRef<>();
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
                // The title feature is requested before setContentView because Android requires
                // window features to be set before content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(contactsListDialogLayoutBinding.getRoot());
                CancelDialogListener cancelDialogListener = new CancelDialogListener(dialog, 1);
                // The search icon gets VisibilityClickListener kind 0, which only makes the
                // search input visible.
                contactsListDialogLayoutBinding.closeButton.setOnClickListener(cancelDialogListener);
                ((ImageView) contactsListDialogLayoutBinding.searchIcon).setOnClickListener(new VisibilityClickListener(0, contactsListDialogLayoutBinding));
                ((EditText) contactsListDialogLayoutBinding.searchInput).addTextChangedListener(new BlockSearchWatcher(adapterRef));
                // The contact list loads in a coroutine launched on the activity's lifecycle
                // scope. launch does not block, so the dialog is shown right away, and the
                // coroutine is cancelled if that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShowContactsDialogCoroutine(activity, contactsListDialogLayoutBinding, adapterRef).invoke(continuation));
                dialog.show();
                // Keeps the new dialog on the activity as blockDialog, then closes the option
                // dialog after the new one is showing.
                activity.blockDialog = dialog;
                this.optionDialog.dismiss();
                return;
            }
        }
    }
}
