/*
 * A dialog fragment that shows the logcat layout with no title bar and adds no logic of its own.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;

public class LogcatDialogFragment extends BaseDialogFragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title-less style that keeps the current theme.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lynx_logcat, container, false);
        return view;
    }
}
