/*
 * Support screen shown inside the map menu. It inflates its layout, shows or hides the form header
 * according to its arguments, and wires the connect-support button to an ActionClickListener. A
 * fragment built with newInstance has SHOW_HEADER_ARG set to false, so its header is hidden.
 */
package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.dialogs2.ActionClickListener;
import com.application.hunting.R;
import app.hunting.map.BaseMapFragment;
import navigation.FragmentNavigator;

public class SupportFragment extends BaseMapFragment
{
    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment SupportFragment.
     */
    public static SupportFragment newInstance()
    {
        SupportFragment fragment = new SupportFragment();
        Bundle args = new Bundle();
        args.putBoolean("SHOW_HEADER_ARG", false);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.fragment_support, container, false);
    }

    @Override
    public void onViewCreated(
            @NonNull
                    View view,
              Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        Fragment headerFragment =
                getChildFragmentManager().findFragmentById(R.id.form_header_fragment);

        // Visibility is set only when both the arguments and the header child exist; otherwise the
        // header keeps the state its layout gives it.
        if (args != null && headerFragment != null)
        {
            // The key defaults to true, so an arguments bundle without it shows the header.
            boolean showHeader = requireArguments().getBoolean(
                    "SHOW_HEADER_ARG", true);

            // Show or hide the form header
            FragmentNavigator.setFragmentVisible(
                    getChildFragmentManager(), headerFragment, showHeader);
        }

        // Set up listener for the support button
        ActionClickListener supportButtonListener =
                new ActionClickListener(
                        1,
                        this);
        // getView() returns the view made in onCreateView, since onViewCreated runs after that
        // view is returned.
        Button connectSupportButton =
                getView().findViewById(
                        R.id.connect_support_button);
        connectSupportButton.setOnClickListener(supportButtonListener);
    }


}
