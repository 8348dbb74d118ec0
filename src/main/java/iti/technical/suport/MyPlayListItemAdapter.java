/*
 * Shows a numbered list of playlist entries, each row with a title and a thumbnail loaded from a
 * URL. The title, videoUrl and imageUrl lists are parallel: one position indexes all three.
 * Tapping a row's card builds a watch link from that row's videoUrl entry and opens it in any app
 * that can view it.
 */
package iti.technical.suport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class MyPlayListItemAdapter extends RecyclerView.Adapter<MyPlayListItemAdapter.MyViewHolder> {
    private List<String> title;
    private List<String> videoUrl;
    private List<String> imageUrl;
    private List<Drawable> icon;
    Context context;
    Dialog myDialog;
    /**
     * Keeps the caller's list references as given, so each list must hold at least as many entries
     * as title.
     */
    public MyPlayListItemAdapter(Context context, List<String> title, List<String> videoUrl, List<String> imageUrl) {
        this.context = context;
        this.title=title;
        this.videoUrl=videoUrl;
        this.imageUrl=imageUrl;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View v= LayoutInflater.from(context).inflate(R.layout.my_play_list_items,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.title.setText(title.get(position));
        // Integer addition happens before string concatenation, so position 0 shows "1. " and
        // position 4 shows "5. ".
        holder.serial.setText(position+1+". ");
        // Picasso loads the image asynchronously, and each bind starts a fresh request for the
        // recycled view.
        Picasso.get().load(imageUrl.get(position)).into(holder.myImage);
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from title alone, so a shorter videoUrl or imageUrl list throws
        // IndexOutOfBoundsException on bind or tap.
        return title.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title;
        TextView serial;
        ImageView myImage;
        ImageView bin;
        ConstraintLayout mainLayout;
        CardView card;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mytitle);
            serial = itemView.findViewById(R.id.serial);
            myImage = itemView.findViewById(R.id.myimage);
            mainLayout=itemView.findViewById(R.id.mainLayout);
            card=itemView.findViewById(R.id.mycard);
            // Tapping the card opens the video in a YouTube-capable app
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse("https://www.youtube.com/watch?v=" + videoUrl.get(getAdapterPosition()));
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // Without this check, startActivity throws ActivityNotFoundException when no
                    // installed app handles the link; with it, the tap does nothing.
                    if (appIntent.resolveActivity(context.getPackageManager()) != null)
                        context.startActivity(appIntent);
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }
}
