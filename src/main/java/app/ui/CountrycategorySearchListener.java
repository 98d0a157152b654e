package app.ui;

import androidx.appcompat.widget.SearchView;

import com.dorratia.countrycapital.activity.CountrycategoryActivity;

/**
 * Keeps the activity and declares no callback methods of its own.
 */
public class CountrycategorySearchListener implements SearchView.m_2 {
    public final CountrycategoryActivity activity;

    public CountrycategorySearchListener(CountrycategoryActivity activity) {
        this.activity = activity;
    }

}
