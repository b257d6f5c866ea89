/*
 * Fragment whose view is inflated from a layout resource id passed in its argument bundle;
 * newInstance stores the id and onCreateView reads it back.
 */
package app.layout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LayoutFragment extends Fragment {

    public static LayoutFragment newInstance(int layoutId) {
        LayoutFragment layoutFragment = new LayoutFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreateView.
        bundle.putInt("layoutid", layoutId);
        layoutFragment.setArguments(bundle);
        return layoutFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Falls back to -1 when no id was stored, and getArguments() is only set through
        // newInstance; attachToRoot is false because the fragment manager adds the view itself.
        return (ViewGroup) layoutInflater.inflate(getArguments().getInt("layoutid", -1), viewGroup, false);
    }
}
