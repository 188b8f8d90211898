package contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/** The city manager screen as its presenter sees it. */
public interface CityManagerView {
    FragmentActivity getActivity();

    Context getContext();
}
