/*
 * Handles a tap on either plan card, writing the chosen product id into a Ref.ObjectRef shared
 * with the purchase listener, so a later purchase reads the latest choice. Both cards are restyled
 * on every tap, so exactly one looks selected; running animations are then cleared and the chosen
 * card bounces.
 */
package handlers;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.eltaria.dialer.phone.R;
import com.eltaria.dialer.phone.activities.PremiumActivity;
import com.google.android.material.card.MaterialCardView;

import databinding.ActivityPremiumBinding;
import kotlin.jvm.internal.Ref;

/**
 * Selects a plan card of the subscription screen: kind 6 the monthly plan, any other kind the
 * yearly plan. The chosen product id goes into the shared holder that the purchase button reads,
 * and the chosen card is outlined and bounces.
 */
public final class MonthlyClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    public final int kind;
    public final Ref.ObjectRef<String> selectedPlan;

    public MonthlyClickListener(PremiumActivity activity, int kind, Ref.ObjectRef<String> selectedPlan) {
        this.activity = activity;
        this.kind = kind;
        this.selectedPlan = selectedPlan;
    }

    @Override
    public void onClick(View view) {
        boolean monthly = kind == 6;
        selectedPlan.element = monthly ? activity.monthlyProductId : activity.yearlyProductId;
        ActivityPremiumBinding binding = activity.binding;
        outline(binding.monthly, monthly);
        outline(binding.yearly, !monthly);
        // Clearing both cards first keeps a bounce still running on the other card from
        // overlapping the new one.
        binding.monthly.clearAnimation();
        binding.yearly.clearAnimation();
        (monthly ? binding.monthly : binding.yearly).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));
    }

    /**
     * Only a MaterialCardView has a stroke, so a plain CardView is left unchanged; the selected
     * card gets width 6 with the first color, the other width 3 with the second.
     */
    private void outline(CardView card, boolean selected) {
        if (card instanceof MaterialCardView) {
            MaterialCardView materialCard = (MaterialCardView) card;
            materialCard.setStrokeColor(selected ? 0xFF1E88E5 : 0xFFBDBDBD);
            materialCard.setStrokeWidth(selected ? 6 : 3);
        }
    }
}
