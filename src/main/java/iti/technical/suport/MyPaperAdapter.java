/*
 * An adapter that binds a list of names to RecyclerView rows, one TextView row per name.
 * onCreateViewHolder inflates my_paper_items, and onBindViewHolder writes the name at the row's
 * position. Each holder gets one click listener when it is built. At tap time, that listener reads
 * the holder's current adapter position and starts ShowPaper with the matching name as "fileName".
 * The adapter keeps the list it was given, so rows and taps both read that same list.
 */
package iti.technical.suport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists question-paper names, one row each; tapping a row opens ShowPaper with that name.
 */
public class MyPaperAdapter extends RecyclerView.Adapter<MyPaperAdapter.MyViewHolder> {
    /**
     * The caller's list is held as given, so getItemCount and every bind and tap read it directly.
     */
    private List<String> fileName;
    Context context;
    public MyPaperAdapter(Context context, List<String> fileName) {
        this.context = context;
        this.fileName=fileName;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.my_paper_items,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.name.setText(fileName.get(position));
    }

    @Override
    public int getItemCount() {
        return fileName.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The cast means the root view of my_paper_items must itself be a TextView.
            name = (TextView) itemView;
            // The listener is set once per holder, not on every bind. It looks up the position
            // only when tapped, so a recycled row opens the name it shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context,ShowPaper.class);
                    i.putExtra("fileName",fileName.get(getAdapterPosition()));
                    context.startActivity(i);
                }
            });
        }
    }
}
