/*
 * Shows a two-column table for one topic, chosen by the integer "position" extra. onCreate sets up
 * the banner ad, reads the title and position from the intent, then loads a JSON asset whose name
 * getFileNameByPosition picks. That same call also sets the header1 and header2 labels, so it must
 * run before addHeaders. parsingJsonData fills tableModelArrayList from the asset's "Info" array,
 * then addHeaders and addData append rows to the maintable layout, header first. Back returns to
 * TopicsActivity when online and only finishes otherwise.
 */
package com.telrivio.world.countries.telugu.gk.worldgktelugu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.model.TableModel;
import com.telrivio.world.countries.telugu.gk.worldgktelugu.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableActivity extends Activity {

    /**
     * Table that rows are appended to; it is assigned in parsingJsonData, so addHeaders and
     * addData depend on that assignment running first.
     */
    private TableLayout tl;
    private TableRow tr;
    private TextView questionTV, answerTV;
    /**
     * Parsed rows in asset order; each entry's question fills the left column and its answer fills
     * the right.
     */
    final ArrayList<TableModel> tableModelArrayList = new ArrayList<>();
    /**
     * title comes from the intent, while header1 and header2 are set as a side effect of
     * getFileNameByPosition.
     */
    private String title, header1, header2;
    private AdView mAdView;
    private TextView txtTitle;
    /**
     * Topic index from the intent, matched against the cases in getFileNameByPosition;
     * TopicsActivity sends only 1, 12 and 15 to 20 to this screen.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        mAdView = findViewById(R.id.adViewTableScreen);
        // The banner starts hidden and is shown only after the connectivity check passes;
        // INVISIBLE still reserves its layout space.
        mAdView.setVisibility(View.INVISIBLE);
        if (Utils.IsNetConnected(TableActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(Utils.adRequest());
        } else {
            mAdView.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }
        // TopicsActivity puts both extras on the intent it uses to launch this screen, so
        // getExtras() is expected to be present here.
        title = getIntent().getExtras().getString("title");
        position = getIntent().getExtras().getInt("position");
        txtTitle = findViewById(R.id.txtTableTitle);
        txtTitle.setText(title);

        // A null or empty read result skips parsing, so the table then has neither a header nor
        // rows.
        String jsonString = loadJSONFromAsset();
        if (!TextUtils.isEmpty(jsonString))
            parsingJsonData(jsonString);
    }

    /**
     * Reads the whole asset into a single buffer sized by available() and decodes it as UTF-8. Any
     * IOException is logged and returns null, which onCreate treats the same as empty text.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = TableActivity.this.getAssets().open(getFileNameByPosition());
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Maps the topic position to an asset file name and, as a side effect, sets the two header
     * labels used by addHeaders. For example, position 12 gives newspapers.json. A position with
     * no matching case returns null and leaves both headers unset.
     */
    private String getFileNameByPosition() {
        String fileName = null;
        if (position == 1) {
            header1 = "సంస్థ పేరు";
            header2 = "ప్రధాన కార్యాలయం";
            fileName = "world_organizations.json";
        } else if (position == 12) {
            header1 = "ప్రముఖ దినపత్రిక పేరు";
            header2 = "దేశాలు";
            fileName = "newspapers.json";
        } else if (position == 15) {
            header1 = " ప్రత్యేకత ";
            header2 = " పేరు ";
            fileName = "world_first_incidents.json";
        } else if (position == 16) {
            header1 = "ప్రత్యేకత";
            header2 = "పేరు ";
            fileName = "world_smallest_biggets.json";
        } else if (position == 17) {
            header1 = " ఖండాలు";
            header2 = "ఎత్తైన శిఖరాలు";
            fileName = "kandaluettainasikaraalu.json";
        } else if (position == 18) {
            header1 = " అధికారిక పుస్తకాలు";
            header2 = "దేశాలు ";
            fileName = "deasaalupustakaalu.json";
        } else if (position == 19) {
            header1 = "దేశం ";
            header2 = "జాతీయ క్రీడలు";
            fileName = "desaalujatiakridalu.json";
        } else if (position == 20) {
            // This case uses English header text, while the other cases use Telugu labels.
            header1 = " Subject Name";
            header2 = "Father of the Subject";
            fileName = "fatharofthesubjects.json";
        }
        return fileName;
    }

    /**
     * Builds one TableModel per element of "Info" from its col1 and col2 strings, then draws the
     * table. Malformed JSON or a missing key throws JSONException, which is logged. Because
     * drawing sits inside the same try block, the header and all rows are then skipped, including
     * rows already parsed.
     */
    private void parsingJsonData(String jsonString) {
        try {
            JSONObject objMessage = new JSONObject(jsonString);
            JSONArray jsonArray = objMessage.getJSONArray("Info");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject cateObject = jsonArray.getJSONObject(i);
                    tableModelArrayList.add(new TableModel
                            (cateObject.getString("col1"),
                                    cateObject.getString("col2")));
                }
            }

            tl = findViewById(R.id.maintable);
            addHeaders();
            addData();
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one bold header row. The row holds a bordered horizontal LinearLayout with weightSum
     * 100, split 49.75 + 0.5 + 49.75, so the two labels take equal halves and a thin black divider
     * sits between them. The new row is also stored in the tr field.
     */
    public void addHeaders() {
    /** Create a TableRow dynamically **/
        tr = new TableRow(this);
        tr.setGravity(Gravity.CENTER_HORIZONTAL);
        tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundResource(R.drawable.border);
        linearLayout.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.setWeightSum(100);

        TextView header1TV = new TextView(this);
        header1TV.setText(header1);
        header1TV.setGravity(Gravity.CENTER);
        header1TV.setTextColor(Color.BLACK);
        header1TV.setTextSize(20);
        header1TV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        // A width of 0 combined with a weight makes the LinearLayout size this column from its
        // weight alone.
        header1TV.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 49.75f));
        header1TV.setPadding(20, 20, 20, 20);

        linearLayout.addView(header1TV);

        View separator = new View(this);
        // TableRow.LayoutParams extends LinearLayout.LayoutParams, so this weight still applies
        // inside the LinearLayout. The divider gets 0.5 of 100 parts of the row width.
        separator.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
        separator.setBackgroundColor(Color.BLACK);

        linearLayout.addView(separator);

        //Value
        TextView header2TV = new TextView(this);
        header2TV.setText(header2);
        header2TV.setGravity(Gravity.CENTER);
        header2TV.setTextColor(Color.BLACK);
        header2TV.setTextSize(20);
        header2TV.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 49.75f));
        header2TV.setPadding(20, 20, 20, 20);
        header2TV.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

        linearLayout.addView(header2TV);

        tr.addView(linearLayout);

        // Because this runs before addData, the header is the table's first child.
        tl.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * This function add the data to the table
     **/

    public void addData() {
        // One row per parsed entry, using the same weights as the header so the columns line up.
        // The tr, questionTV and answerTV fields are overwritten on each pass and end up holding the
        // last row.
        for (int i = 0; i < tableModelArrayList.size(); i++) {

            /** Create a TableRow dynamically **/
            tr = new TableRow(this);
            tr.setGravity(Gravity.CENTER_HORIZONTAL);


        /**Creating a LinearLayout dynamically**/

            tr.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Row content is built the same way as the header: a border drawable, weightSum 100,
            // two 49.75 columns and a 0.5 divider.
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setBackgroundResource(R.drawable.border);
            linearLayout.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER);

            linearLayout.setWeightSum(100);

            questionTV = new TextView(this);
            questionTV.setGravity(Gravity.CENTER);
            questionTV.setText(tableModelArrayList.get(i).getQuestion());
            questionTV.setTextColor(Color.BLACK);
            // Multi-line mode lets long text wrap within its half of the row instead of staying on
            // one line.
            questionTV.setSingleLine(false);
            questionTV.setTextSize(18);
            questionTV.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            questionTV.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 49.75f));
            questionTV.setPadding(20, 20, 20, 20);

            linearLayout.addView(questionTV);

            View separator = new View(this);
            separator.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
            separator.setBackgroundColor(Color.BLACK);

            linearLayout.addView(separator);

            //Value
            answerTV = new TextView(this);
            // Unlike the question, the answer gets no centre gravity, so it keeps the TextView's
            // default alignment.
            answerTV.setText(tableModelArrayList.get(i).getAnswer());
            answerTV.setTextColor(Color.BLACK);
            answerTV.setSingleLine(false);
            answerTV.setTextSize(18);
            answerTV.setLayoutParams(new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 49.75f));
            answerTV.setPadding(20, 20, 20, 20);
            answerTV.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

            linearLayout.addView(answerTV);

            tr.addView(linearLayout);


            // Rows are appended in list order, so they appear in the same order as the asset's
            // "Info" array.
            tl.addView(tr, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        }

    }

    /**
     * The banner pauses before the superclass call, and onResume likewise resumes it before
     * calling super.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }


    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            // Releases the banner's resources before the activity goes away.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * When online, this starts a fresh TopicsActivity, because TopicsActivity finishes itself when
     * it opens this screen while online. Offline, TopicsActivity stays on the back stack, so
     * finishing is enough.
     */
    @Override
    public void onBackPressed() {
        if (Utils.IsNetConnected(TableActivity.this)) {
            startActivity(new Intent(TableActivity.this, TopicsActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
