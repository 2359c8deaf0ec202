/*
 * Shows a list of QuavazaModel entries as card rows with the entry's name, its category and an
 * icon for that category, and opens ShayariActivity with the entry's details when a card is
 * tapped. onCreateViewHolder inflates a grouplist row and wraps it in a holder, whose constructor
 * also fills the static context. onBindViewHolder then uses that context both to load the row
 * animations and to build and start the activity intent. getItemCount and onBindViewHolder both
 * read the list passed to the constructor.
 */
package quavaza.com.captus.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quavaza.com.captus.R;
import quavaza.com.captus.activity.ShayariActivity;
import quavaza.com.captus.model.QuavazaModel;

import java.util.ArrayList;

public class QuavazaListAdapter extends RecyclerView.Adapter<QuavazaListAdapter.WhatsappListViewHolder> {

    /**
     * Holds the list by reference; positions given to onBindViewHolder index straight into it.
     */
    private ArrayList<QuavazaModel> dataSet;
    /**
     * Static, so all adapter instances share the application context set by a holder. It is
     * assigned in the holder constructor, which runs in onCreateViewHolder before any bind reads it.
     */
    static Context context;

    /**
     * Looks up the row's child views once, so each bind sets text and images without searching the
     * view tree again.
     */
    public static class WhatsappListViewHolder extends RecyclerView.ViewHolder {
        protected TextView category;
        protected TextView name;
        protected ImageView group_image;

        protected CardView cardView;
        protected RelativeLayout container;

        public WhatsappListViewHolder(View itemView) {
            super(itemView);
            // The adapter's shared context is the application context of the inflated item view,
            // so the static field keeps no Activity alive
            context = itemView.getContext().getApplicationContext();
            category = itemView.findViewById(R.id.category);
            name = itemView.findViewById(R.id.name);
            group_image = itemView.findViewById(R.id.group_image);

            cardView = itemView.findViewById(R.id.card_view);
            container = itemView.findViewById(R.id.container);
        }
    }

    /**
     * The list is stored as given, not copied.
     */
    public QuavazaListAdapter(ArrayList<QuavazaModel> data, Context context) {
        this.dataSet = data;
    }

    @Override
    public WhatsappListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grouplist, parent, false);

        return new WhatsappListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WhatsappListViewHolder holder, final int listPosition) {

        // Fresh fade animations are set on every bind, so a recycled holder animates again each
        // time it is rebound.
        holder.group_image.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition_animation));
        holder.cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_scale_animation));
        holder.name.setText(dataSet.get(listPosition).getGp_name());
        holder.category.setText(dataSet.get(listPosition).getGp_category());
        // Kept final so the click listener below captures this position's entry at bind time.
        final QuavazaModel model = dataSet.get(listPosition);
        holder.category.setText(model.getGp_category().toString());
        holder.name.setText(model.getGp_name().toString());
        // The icon is picked by an exact, case-sensitive match on the category string, so "love"
        // matches no branch; with no match no image is set here, and the view keeps whatever the
        // layout or an earlier bind gave it.
        if (model.getGp_category().toString().equals("Love")) {
            holder.group_image.setImageResource(R.drawable.love);
        } else if (model.getGp_category().toString().equals("Sad")) {
            holder.group_image.setImageResource(R.drawable.sad);
        } else if (model.getGp_category().toString().equals("Cool")) {
            holder.group_image.setImageResource(R.drawable.cool);
        } else if (model.getGp_category().toString().equals("Angry")) {
            holder.group_image.setImageResource(R.drawable.angry);
        } else if (model.getGp_category().toString().equals("Travel")) {
            holder.group_image.setImageResource(R.drawable.travel);
        } else if (model.getGp_category().toString().equals("Family")) {
            holder.group_image.setImageResource(R.drawable.family);
        } else if (model.getGp_category().toString().equals("Friends")) {
            holder.group_image.setImageResource(R.drawable.friends);
        } else if (model.getGp_category().toString().equals("Funny")) {
            holder.group_image.setImageResource(R.drawable.funny);
        } else if (model.getGp_category().toString().equals("Motivation")) {
            holder.group_image.setImageResource(R.drawable.motivation);
        } else if (model.getGp_category().toString().equals("Shayari")) {
            holder.group_image.setImageResource(R.drawable.shayeri);
        } else if (model.getGp_category().toString().equals("Gratitude")) {
            holder.group_image.setImageResource(R.drawable.gratitude);
        } else if (model.getGp_category().toString().equals("Attitude")) {
            holder.group_image.setImageResource(R.drawable.attitude);
        }
        else if (model.getGp_category().toString().equals("All")) {
            holder.group_image.setImageResource(R.drawable.all);
        }
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built on the shared application context, not on an Activity.
                Intent intent = new Intent(context, ShayariActivity.class);
                // Extras go under plain string keys, so a receiver must look them up with exactly
                // these spellings.
                intent.putExtra("link", model.getGp_link());
                intent.putExtra("name", model.getGp_name());
                intent.putExtra("image", model.getGp_image());
                intent.putExtra("category", model.getGp_category());
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return dataSet.size();
    }
}
