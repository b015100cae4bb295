/*
 * Two-argument callback that sets the fragment's channel filter from a name and an index. It then
 * reports a page navigation to AdManager when the fragment has an activity.
 */
package app.home.fragment;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdManager;
import app.core.ContextProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewModelTagSetter extends Lambda implements Function2 {
    public final BaseHomeFragment owner;

    public ViewModelTagSetter(BaseHomeFragment baseHomeFragment) {
        super(2);
        this.owner = baseHomeFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // Index 0 clears the filter whatever the name: ("Sports", 0) sets "", while ("Sports", 2)
        // sets "Sports".
        if (((Number) obj2).intValue() == 0) {
            this.owner.getChannelFilter().setValue("");
        } else {
            this.owner.getChannelFilter().setValue(str);
        }
        FragmentActivity activity = this.owner.getActivity();
        if (activity != null) {
            AdManager.onPageNavigated(activity, ContextProvider.get());
        }
        return Unit.INSTANCE;
    }
}
