/*
 * Shows a list, parsed from JSON, with an alphabet index on the side, and returns the tapped entry
 * to the caller. All setup happens in onCreate, so initView and initData stay empty. No request is
 * made here, so the network callbacks do nothing.
 */
package com.zensadex.haha.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.LogisticsAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Logistics;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.DividerItemDecoration;
import com.zensadex.haha.view.LetterView;

import java.util.List;

import org.json.JSONException;

public class LogisricsActivity extends BaseActivity implements LogisticsAdapter.onBackContactInteface {

    private LinearLayoutManager layoutManager;
    private RecyclerView contactList;
    private LetterView letterView;
    private LogisticsAdapter adapter;
    private List<Logistics> cityLists;
    private String[] contactNames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logisrics);
        getCustomTitle().setCustomTitle(getString(R.string.title_logisric), true, null);

        contactList = (RecyclerView) findViewById(R.id.contact_list);
        letterView = (LetterView) findViewById(R.id.letter_view);

        layoutManager = new LinearLayoutManager(this);

        // Utils.getAllCities supplies the JSON text, and Gson turns it into a List<Logistics>
        // using the TypeToken's generic type.
        String tempCityJsonStr = Utils.getAllCities(this);
        Gson gson = new Gson();
        cityLists = gson.fromJson(tempCityJsonStr, new TypeToken<List<Logistics>>() {
        }.getType());


        adapter = new LogisticsAdapter(this, cityLists);
        adapter.setOnBackListener(this);
        contactList.setLayoutManager(layoutManager);
        contactList.addItemDecoration(new DividerItemDecoration(this, 1));
        contactList.setAdapter(adapter);
        letterView.setCharacterListener(new LetterView.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                // An offset of 0 puts the first entry for the letter at the top edge, not just
                // somewhere on screen. The adapter maps the letter to that position.
                layoutManager.scrollToPositionWithOffset(adapter.getScrollPosition(character), 0);
            }

            @Override
            public void clickArrow() {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }

        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackLis(int position, String name) {
        Log.e("***********", position + "");
        Log.e("***********", name + "");
        Intent intent = new Intent();
        intent.putExtra("lcid", position + "");
        intent.putExtra("name", name + "");
        setResult(-1, intent);
        finish();

    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

}
