/*
 * Robolectric tests that reach each screen as the app does, by tapping its row on the topic list
 * through TopicsActivityTest.open and building the started activity from that intent. They check
 * what each screen reads from its assets and shows, and what back does with and without a network.
 * The online cases rely on the default connected state; goOffline switches it off for the rest of
 * a test.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import static com.telrivio.world.countries.telugu.gk.worldgktelugu.TopicsActivityTest.goOffline;
import static com.telrivio.world.countries.telugu.gk.worldgktelugu.TopicsActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.telrivio.world.countries.telugu.gk.worldgktelugu.model.TeluguGKData;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Each table row holds one LinearLayout whose cell texts sit at even child indices, so column
     * c is child 2c; for example, column 1 is child 2 and odd children are skipped.
     */
    private static String cell(TableLayout table, int row, int column) {
        LinearLayout cells = (LinearLayout) ((TableRow) table.getChildAt(row)).getChildAt(0);
        return ((TextView) cells.getChildAt(column * 2)).getText().toString();
    }

    @Test
    public void everyTablePositionShowsItsFileUnderItsHeaders() {
        // The list positions that open TableActivity, paired by index with the header text
        // expected in row 0 of each table.
        int[] positions = {1, 12, 15, 16, 17, 18, 19, 20};
        String[] headers = {"సంస్థ పేరు", "ప్రముఖ దినపత్రిక పేరు", " ప్రత్యేకత ", "ప్రత్యేకత", " ఖండాలు",
                " అధికారిక పుస్తకాలు", "దేశం ", " Subject Name"};
        for (int i = 0; i < positions.length; i++) {
            TableActivity table = open(TableActivity.class, positions[i]);
            TableLayout rows = table.findViewById(R.id.maintable);
            assertEquals(headers[i], cell(rows, 0, 0));
            // More than two children means the header plus at least two more rows.
            assertTrue("position " + positions[i], rows.getChildCount() > 2);
        }
        // Position 1 is checked further: its title text and both cells of its first data row.
        TableActivity organizations = open(TableActivity.class, 1);
        assertEquals("అంతర్జాతీయ సంస్థలు - ప్రధాన కార్యాలయాలు",
                ((TextView) organizations.findViewById(R.id.txtTableTitle)).getText().toString());
        TableLayout rows = organizations.findViewById(R.id.maintable);
        assertEquals("యునెస్కో", cell(rows, 1, 0));
        assertEquals("పారిస్", cell(rows, 1, 1));
    }

    @Test
    public void tableEntryWithoutCol2AddsNothing() throws Exception {
        TableActivity table = open(TableActivity.class, 1);
        TableLayout rows = table.findViewById(R.id.maintable);
        int before = rows.getChildCount();
        // The parser is private, so reflection reaches it; the call feeds it one full entry and
        // one without col2.
        Method parse = TableActivity.class.getDeclaredMethod("parsingJsonData", String.class);
        parse.setAccessible(true);
        parse.invoke(table, "{\"Info\": [{\"col1\": \"a\", \"col2\": \"b\"}, {\"col1\": \"c\"}]}");
        // An unchanged count means the whole call adds no row, not even for the complete first
        // entry.
        assertEquals(before, rows.getChildCount());
    }

    @Test
    public void detailShowsTitleAndDescAsHtml() {
        // Position 4 opens the plain topic detail: the title comes from the extras and desc is
        // loaded as HTML data rather than from a URL.
        TopicsDetailActivity detail = open(TopicsDetailActivity.class, 4);
        assertEquals("పొడవైన నదులు", ((TextView) detail.findViewById(R.id.detailtext2)).getText().toString());
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) detail.findViewById(R.id.WebView)).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("<b>నైలు</b> ప్రపంచంలో అతి పొడవైన నది."));
        // The font's file:///android_asset/ URL loads only from a page based in the assets.
        assertEquals("file:///android_asset/", page.baseUrl);
    }

    @Test
    public void unoShowsItsBuiltInPage() {
        UNOActivity uno = open(UNOActivity.class, 3);
        String html = shadowOf((WebView) uno.findViewById(R.id.unowebview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<b>ఐక్యరాజ్ సమితి (ఐరాస)</b>"));
    }

    @Test
    public void countryTapOpensItsDetail() {
        CountriesActivity countries = open(CountriesActivity.class, 0);
        ListView listView = countries.findViewById(R.id.mcqslistscreen11);
        // The countries asset has three entries; performItemClick(null, 1, 1) taps the second.
        assertEquals(3, listView.getAdapter().getCount());
        listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(countries).getNextStartedActivity();
        assertEquals(TopicsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The whole list travels as DATA_LIST, so index 1 there is the tapped entry.
        assertEquals(1, intent.getIntExtra("CURRENT_POSITION", -1));
        ArrayList<TeluguGKData> data = intent.getParcelableArrayListExtra("DATA_LIST");
        assertEquals("జపాన్", data.get(1).getTitle());
    }

    @Test
    public void secondListReadsItsOwnAsset() {
        ListScreenActivity2 continents = open(ListScreenActivity2.class, 2);
        ListView listView = continents.findViewById(R.id.mcqslistscreen11);
        // The items come from continents.json, not the parent's countries.json, so the
        // getAssetName override took effect.
        assertEquals("ఆసియా", ((TeluguGKData) listView.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void symbolsShowTitleAndAssetPage() {
        StatesSymbolsDetailsActivity symbols = open(StatesSymbolsDetailsActivity.class, 8);
        assertEquals("దేశాలు - జాతీయ చిహ్నాలు", ((TextView) symbols.findViewById(R.id.detailtext2)).getText().toString());
        assertEquals("file:///android_asset/states_symbols.html",
                shadowOf((WebView) symbols.findViewById(R.id.WebView)).getLastLoadedUrl());
    }

    /** Countries, table, UN page, topic detail and symbols, each opened by a tap on the list. */
    private static final int[] SCREENS = {0, 1, 3, 4, 8};
    /**
     * CLASSES[i] is the screen that position SCREENS[i] opens; open asserts that pairing, so both
     * arrays must keep the same order and length.
     */
    private static final Class<?>[] CLASSES = {CountriesActivity.class, TableActivity.class, UNOActivity.class,
            TopicsDetailActivity.class, StatesSymbolsDetailsActivity.class};

    @SuppressWarnings("unchecked")
    private static Activity openAndGoBack(int i) {
        Activity screen = open((Class<Activity>) CLASSES[i], SCREENS[i]);
        // Back is called directly; each screen must finish whether or not it starts another.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void backOnlineRestartsTopicList() {
        for (int i = 0; i < SCREENS.length; i++) {
            Intent next = shadowOf(openAndGoBack(i)).getNextStartedActivity();
            assertEquals(TopicsActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void backOfflineOnlyFinishes() {
        goOffline();
        for (int i = 0; i < SCREENS.length; i++) {
            // With no network, back must start nothing and only finish.
            assertNull(shadowOf(openAndGoBack(i)).getNextStartedActivity());
        }
    }
}
