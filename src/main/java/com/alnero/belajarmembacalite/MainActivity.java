/*
 * Launcher screen: onCreate shows activity_main, and each public handler, given the tapped View,
 * starts one screen with an explicit Intent: one of six level menus, the lesson of level 1.4 or
 * 1.5, or the quiz of level 1.2.
 */
package com.alnero.belajarmembacalite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one button for each top screen of the app.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The View argument goes unused; each handler keeps the public void name(View) form that a
     * layout click binding needs. This screen never finishes itself, so Back from any started
     * screen returns here.
     */
    public void buttonMenuTingkat3(View view) {
        startActivity(new Intent(this, MenuTingkat3.class));
    }

    public void buttonMenuTingkat4(View view) {
        startActivity(new Intent(this, MenuTingkat4.class));
    }

    public void buttonMenuTingkat5(View view) {
        startActivity(new Intent(this, MenuTingkat5.class));
    }

    public void buttonMenuTingkat6(View view) {
        startActivity(new Intent(this, MenuTingkat6.class));
    }

    public void buttonMenuTingkat7(View view) {
        startActivity(new Intent(this, MenuTingkat7.class));
    }

    public void buttonMenuTingkat8(View view) {
        startActivity(new Intent(this, MenuTingkat8.class));
    }

    public void buttonTingkat1_4(View view) {
        startActivity(new Intent(this, Tingkat1_4.class));
    }

    public void buttonTingkat1_5(View view) {
        startActivity(new Intent(this, Tingkat1_5.class));
    }

    public void buttonQuiz1_2(View view) {
        startActivity(new Intent(this, Quiz1_2.class));
    }
}
