package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI's sign-in screen (sign-in service, plain), built in code: an email
 * field and a button. Confirming signs that address in and returns RESULT_OK; backing out
 * returns RESULT_CANCELED.
 */
public class EmailSignInActivity extends Activity {
    static final String ACTION = "com.firebase.ui.auth.SIGN_IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText email = new EditText(this);
        email.setHint("Email");
        Button signIn = new Button(this);
        signIn.setText("Sign in with email");
        signIn.setOnClickListener(view -> {
            if (email.getText().toString().trim().isEmpty()) {
                email.setError("Enter your email address");
                return;
            }
            FirebaseAuth.getInstance().signIn(email.getText().toString());
            setResult(RESULT_OK, new Intent());
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }
}
