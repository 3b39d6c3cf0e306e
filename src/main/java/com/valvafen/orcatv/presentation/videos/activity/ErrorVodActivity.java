/*
 * Shows why a VOD lookup failed and offers a retry that reopens LoadingActivity. The error text,
 * route and Movie item come from the extras set by ErrorPost or by LoadingActivity's series error
 * path. Route and item are passed back unchanged, so each retry repeats the same lookup.
 */
package com.valvafen.orcatv.presentation.videos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.esp.technology.orca.zuma.R;
import com.valvafen.orcatv.presentation.base.BaseActivity;

import core.data.vod.model.video.Movie;

public class ErrorVodActivity extends BaseActivity {

    public Button retryButton;
    public TextView errorText;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_activity);

        Intent intent = getIntent();

        // A missing error extra gives null, which TextView.setText displays as empty text.
        String error = intent.getStringExtra("error");
        final String route = intent.getStringExtra("route");
        // route and item are final so the click listener below can capture them; they travel on
        // untouched even when null.
        final Movie item = (Movie)intent.getSerializableExtra("item");

        retryButton = findViewById(R.id.retry);

        errorText=findViewById(R.id.error_text);
        errorText.setText(error);

        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent startIntent=new Intent(ErrorVodActivity.this,LoadingActivity.class);
                // 1 is the VOD code in LoadingActivity. If route or item arrives null there,
                // LoadingActivity finishes at once.
                startIntent.putExtra("LOADING_CODE",1);
                startIntent.putExtra("route",route);
                startIntent.putExtra("item",item);
                startActivity(startIntent);
                finish();
            }
        });



    }




}
