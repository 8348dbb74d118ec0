/*
 * Binding is left to MyPlayListItemAdapter, and this subclass only adds tap handling on each row's
 * card. It keeps its own references to the title and id lists it passes to the parent constructor.
 * A tap uses the holder's position at that moment to pick the matching "id" and "title".
 */
package iti.technical.suport;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

/**
 * Lists the channel's playlists with the rows of MyPlayListItemAdapter; tapping a card opens
 * YouTubePlayLIstItems with that playlist's "id" and "title".
 */
public class MyPlayListAdapter extends MyPlayListItemAdapter {
    private List<String> title;
    private List<String> id;
    public MyPlayListAdapter(Context context, List<String> title, List<String> id, List<String> thumbnails) {
        super(context, title, id, thumbnails);
        this.title=title;
        this.id=id;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The listener is set again on every bind and replaces the card's earlier one. It reads
        // the position at tap time rather than using the bound position.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context,YouTubePlayLIstItems.class);
                i.putExtra("id",id.get(holder.getAdapterPosition()));
                i.putExtra("title",title.get(holder.getAdapterPosition()));
                context.startActivity(i);
            }
        });
    }
}
