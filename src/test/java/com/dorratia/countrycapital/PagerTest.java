/*
 * Exercises PagerActivity under Robolectric for the flag, state and union territory categories,
 * and checks DepthPageTransformer on its own. The pager helper starts the activity with a category
 * extra and returns it once its progress dialog has closed. The text helper reads a TextView from
 * the page at the current item, so every content check follows the pager's position. The flag
 * test's steps depend on one another, because each starts from the page the step before left.
 */
package com.dorratia.countrycapital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratia.countrycapital.activity.PagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.Country;
import transformers.DepthPageTransformer;

/** Job 8: the pager of flags, states and union territories. */
@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    /**
     * Passes the category under the key "category" and returns only after the loading dialog stops
     * showing, so countries and the adapter are read after loading.
     */
    private static PagerActivity pager(String category) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PagerActivity.class);
        intent.putExtra("category", category);
        PagerActivity pager = AppHost.launch(PagerActivity.class, intent);
        AppHost.await(() -> !pager.progressDialog.isShowing());
        return pager;
    }

    private static String text(PagerActivity pager, int id) {
        // The pager's first child is the RecyclerView that holds the pages; only the current,
        // laid-out page has a view holder here.
        RecyclerView pages = (RecyclerView) pager.viewPager.getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(pager.viewPager.getCurrentItem()).itemView;
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void flagsPagesStepAndSpeak() throws Exception {
        PagerActivity pager = pager("Flags");
        assertTrue(pager.countries.size() >= 213);
        // The adapter must hold exactly one page per country, so page positions and list indexes
        // agree.
        assertEquals(pager.countries.size(), pager.pagerAdapter.getItemCount());
        Country first = pager.countries.get(0);
        assertEquals(first.name, text(pager, R.id.titleText));
        assertEquals(first.label, text(pager, R.id.subtitleText));
        assertEquals(first.capital, text(pager, R.id.detailText));

        // Previous on the first page leaves the position at 0 instead of going below it.
        pager.previousButton.performClick();
        assertEquals(0, pager.viewPager.getCurrentItem());
        pager.nextButton.performClick();
        // The wait covers the page change landing after the click; speak then reads the country at
        // that page as "The capital of X is Y".
        AppHost.await(() -> pager.viewPager.getCurrentItem() == 1);
        Country second = pager.countries.get(1);
        assertEquals(second.name, text(pager, R.id.titleText));
        pager.speakButton.performClick();
        assertEquals("The capital of " + second.name + " is " + second.capital,
                shadowOf(pager.textToSpeech).getLastSpokenText());

        // a swipe moves the position that next, previous and speak use
        int last = pager.countries.size() - 1;
        // Jumping to the last page without a click must update the activity's own position field;
        // next from there stays on the last index, so paging stops at both ends.
        pager.viewPager.setCurrentItem(last, false);
        AppHost.await(() -> pager.position == last);
        pager.nextButton.performClick();
        assertEquals(last, pager.viewPager.getCurrentItem());

        pager.backButton.performClick();
        assertTrue(pager.isFinishing());
        // Back finishes the activity, but the activity's engine and the adapter's separate tts
        // engine are shut down only once it is destroyed.
        AppHost.destroy(pager);
        assertTrue(shadowOf(pager.textToSpeech).isShutdown());
        assertTrue(shadowOf(pager.pagerAdapter.tts).isShutdown());
    }

    @Test
    public void statesAndUnionTerritories() throws Exception {
        // The category strings must match exactly: "State" gives 28 entries that show the extra
        // field, and "Union Territories" gives 8 and also becomes the screen title.
        PagerActivity states = pager("State");
        assertEquals(28, states.countries.size());
        assertEquals(states.countries.get(0).extra, text(states, R.id.extraText));
        PagerActivity territories = pager("Union Territories");
        assertEquals(8, territories.countries.size());
        assertEquals("Union Territories", territories.titleView.getText().toString());
        assertEquals(territories.countries.get(0).capital, text(territories, R.id.detailText));
        territories.onBackPressed();
        assertTrue(territories.isFinishing());
    }

    @Test
    public void pageMovingAwayFadesAndShrinksWhileEnabled() {
        // While enabled is false the transformer leaves views alone. Once enabled, a page at
        // offset 0.5 fades to alpha 0.5, shrinks and drops below in z, while a page at -0.5 keeps
        // full alpha and scale.
        DepthPageTransformer transformer = new DepthPageTransformer();
        View leaving = new View(RuntimeEnvironment.getApplication());
        transformer.transformPage(leaving, 0.5f);
        assertEquals(1f, leaving.getAlpha(), 0f);
        transformer.enabled = true;
        transformer.transformPage(leaving, 0.5f);
        assertEquals(0.5f, leaving.getAlpha(), 0.001f);
        assertTrue(leaving.getScaleX() < 1f && leaving.getTranslationZ() < 0f);
        View coming = new View(RuntimeEnvironment.getApplication());
        transformer.transformPage(coming, -0.5f);
        assertEquals(1f, coming.getAlpha(), 0f);
        assertEquals(1f, coming.getScaleX(), 0f);
    }
}
