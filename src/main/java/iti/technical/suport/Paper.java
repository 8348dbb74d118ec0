/*
 * Lists the paper file names for one trade and year. The screen reads the trade code and year from
 * the launching intent and shows the code as the title. A nested switch picks names from the pair,
 * and MyPaperAdapter displays them in a vertical list.
 */
package iti.technical.suport;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Paper extends AppCompatActivity {
RecyclerView recyclerView;
List<String> fileName;
int year;
Cursor cursor;
int maxSet;
String uniquecode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper);
        recyclerView=findViewById(R.id.recycler);
        Intent i=getIntent();
        uniquecode=i.getStringExtra("uniquecode");
        // A missing extra gives 0, which matches no case below, so the list stays empty.
        year=i.getIntExtra("year",0);
        Toast.makeText(this, uniquecode, Toast.LENGTH_LONG).show();
        setTitle(uniquecode);
        fileName=new ArrayList<>();
        switch (year){
            case 1:
                // uniquecode must not be null, because a switch on a null String throws
                // NullPointerException. A trade code not listed here leaves the list empty.
                switch (uniquecode){
                    case "fitter":
                        fileName.add("Fitter1");
                        break;
                    case "welder":
                        fileName.add("Welder1");
                        break;
                }
                break;
            case 2:
                switch (uniquecode){
                    case "fitter":
                        fileName.add("Fitter2");
                        fileName.add("Fitter2");
                        fileName.add("Fitter2");
                        break;
                    case "welder":
                        fileName.add("Welder2");
                        break;
                }
                break;
        }

        // The adapter receives the list only after the switch has filled it.
        MyPaperAdapter adapter=new MyPaperAdapter(this,fileName);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
