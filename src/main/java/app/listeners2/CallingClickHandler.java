/*
 * Handles a calling-screen click in one of two ways chosen by kind. Kind 0 opens the keypad panel:
 * it hides the add and remove contact icons, shows the close icon, hides both hint labels, then
 * posts CallingSlideRunnable with mode 0 after 250 ms on the activity's handler. Any other kind
 * sends DTMF digit 6. The close icon made visible here is the one CallingActionHandler kind 0
 * checks before it closes the panel, so the two handlers form an open/close pair.
 */
package app.listeners2;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import com.eltaria.dialer.phone.activities.CallingActivity;
import com.eltaria.dialer.phone.utils.PhoneUtils;
import databinding.ActivityCallingBinding;


public final class CallingClickHandler implements View.OnClickListener{

    /**
     * 0 opens the panel; any other value sends digit 6.
     */
    public final int kind;
    public final CallingActivity activity;

    public CallingClickHandler(CallingActivity callingActivity, int kind) {
        this.kind = kind;
        this.activity = callingActivity;
    }

    @Override
    public final void onClick(View view) {
          switch (this.kind) {
            case 0:
                CallingActivity callingActivity = this.activity;
                Intrinsics.checkNotNullParameter(callingActivity, "this$0");
                ActivityCallingBinding binding = callingActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView addContactIcon = binding.callActions.addNewContact;
                Intrinsics.checkNotNullExpressionValue(addContactIcon, "addNewContact");
                // The icon swap takes effect at once; only the slide waits the 250 ms.
                PhoneUtils.setViewVisible(addContactIcon, false);
                ActivityCallingBinding binding2 = callingActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView removeContactIcon = binding2.callActions.removeContact;
                Intrinsics.checkNotNullExpressionValue(removeContactIcon, "remove");
                PhoneUtils.setViewVisible(removeContactIcon, false);
                ActivityCallingBinding binding3 = callingActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView closeContactIcon = binding3.callActions.closeContact;
                Intrinsics.checkNotNullExpressionValue(closeContactIcon, "close");
                PhoneUtils.setViewVisible(closeContactIcon, true);
                ActivityCallingBinding binding4 = callingActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // INVISIBLE rather than GONE keeps the hints' space in the layout, so neighbouring
                // views don't shift.
                binding4.callActions.contactsHint.setVisibility(View.INVISIBLE);
                ActivityCallingBinding binding5 = callingActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.callActions.endCallHint.setVisibility(View.INVISIBLE);
                // A null handler throws UninitializedPropertyAccessException after the views above
                // have already changed.
                Handler handler = callingActivity.handler;
                if (handler != null) {
                    handler.postDelayed(new CallingSlideRunnable(callingActivity, 0), 250L);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            default:
                CallingActivity dtmfActivity = this.activity;
                Intrinsics.checkNotNullParameter(dtmfActivity, "this$0");
                // Same DTMF path as the other calling-screen handlers; only the digit differs.
                dtmfActivity.sendDtmfKey('6');
                return;
        }
    }
}
