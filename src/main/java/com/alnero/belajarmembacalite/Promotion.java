package com.alnero.belajarmembacalite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by every entry of the level menus: it tells that the level is in the full version of the
 * app.
 */
public class Promotion extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
    }
}
