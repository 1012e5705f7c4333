package com.jallavan.neww.mewadawallet;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallavan.neww.mewadawallet.Adapters.RowAdapter;

import java.util.List;

/**
 * A screen with a back arrow, the title of its "title" extra and a list; the report and detail
 * screens fill the list, the others show the title alone.
 */
public class TitleActivity extends AppCompatActivity {
    RecyclerView list;
    TextView page_Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain page_title, back and list. Subclasses use page_Title and list
        // only after calling super.onCreate.
        setContentView(R.layout.activity_list);
        page_Title = findViewById(R.id.page_title);
        page_Title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
    }

    String token() {
        return getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
    }

    /** ERROR "9" shows the session-expired dialog and any other error its MESSAGE; true if either. */
    boolean failed(String error, String message) {
        // Only "0" counts as success. Every other code, including unknown ones, is a failure and
        // shows something to the user.
        if (error.equals("0")) {
            return false;
        }
        if (error.equals("9")) {
            Dialogclass.authdialog(this, message, this);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    void show(List<String> rows, RowAdapter.OnRow onRow) {
        // Each call sets a new adapter, so any earlier rows are replaced rather than appended.
        list.setAdapter(new RowAdapter(rows, onRow));
    }

    /**
     * This shows the same timeout text for any call failure, whatever its cause.
     */
    void connectionFailed() {
        Toast.makeText(this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
    }
}
