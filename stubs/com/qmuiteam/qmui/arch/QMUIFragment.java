// Stand-in for QMUI's arch QMUIFragment (not served by any registry here): a Fragment whose view
// comes from the no-argument onCreateView(), with onViewCreated(View) run once the view exists.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /**
     * Builds this fragment's view. Called on every view creation.
     */
    protected abstract View onCreateView();

    /**
     * Runs after the view from onCreateView() was created. Default does nothing.
     */
    protected void onViewCreated(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
