/*
 * Shows the activity_aviso notice screen, whose close button swaps it for LoginActivity.
 */
package com.tordeTor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAviso extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aviso);

        TextView tv1 = findViewById(R.id.tv1);
        Button close = findViewById(R.id.c_btn);

        // finish() only schedules this screen's removal, so startActivity still runs and the
        // notice is not left on the back stack.
        close.setOnClickListener(v -> {
            finish();
            startActivity(new Intent(ActivityAviso.this, LoginActivity.class));
        });
    }
}
