package app.ui.listbase;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat activity whose content view is the layout its subclass names.
 */
public abstract class LayoutActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is read here, before any of the subclass's onCreate code after super runs.
        setContentView(getLayoutId());
    }
}
