package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.model.CountryBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseCountryActivity;
import com.calvilor.foxsaasapp.ui.view.LetterView;

import java.util.List;

/**
 * Shows the touched index letter over the country list and moves the list to the first country
 * whose name starts with it. Releasing the index hides the letter.
 */
public class LetterSelectListener implements LetterView.OnLetterChangeListener {
    public final ChooseCountryActivity activity;

    public LetterSelectListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    public void onLetterChange(String letter, int index, boolean touching) {
        if (!touching) {
            activity.mTvLetter.setVisibility(View.GONE);
            return;
        }
        activity.mTvLetter.setText(letter);
        activity.mTvLetter.setVisibility(View.VISIBLE);
        List<CountryBean> countries = activity.mData;
        if (countries == null) {
            return;
        }
        for (int i = 0; i < countries.size(); i++) {
            String name = countries.get(i).name;
            if (name != null && name.toUpperCase().startsWith(letter)) {
                activity.mListView.setSelection(i);
                return;
            }
        }
    }
}
