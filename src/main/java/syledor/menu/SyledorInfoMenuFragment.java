/*
 * Menu form version of SyledorInfoFragment that inflates its own layout. Once the view exists, it
 * points the header's action at InfoDeleteClickListener, so the action opens the delete
 * confirmation.
 */
package syledor.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.hunting.R;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.ui.MenuFormHeaderFragment;

public class SyledorInfoMenuFragment extends SyledorInfoFragment {
    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup cont, Bundle savedInstanceState) {
        return i.inflate(R.layout.fragment_menu_syledor_info, cont, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        MenuFormHeaderFragment headerFragment = (MenuFormHeaderFragment) getChildFragmentManager().findFragmentById(R.id.form_header_fragment);
        // The header is looked up among the child fragments; if it is absent, the action gets no
        // listener.
        if (headerFragment != null) {
            headerFragment.actionClickListener = new InfoDeleteClickListener(this);
        }
    }
}
