/*
 * Shows user search results in a RecyclerView, one platform two-line row per user with the
 * compound name above the e-mail, and reports a tapped row's user and position to the listener.
 * Binding and clicks both read the public results list by position, and a null list counts as
 * empty. The adapter never calls a notify method itself, so the RecyclerView shows a replaced list
 * only once the adapter is notified.
 */
package com.dravavo.app.ui.listadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.entity.user.UserResult;

import java.util.List;

/**
 * The users of a user search, one row each with the name and e-mail; a tap picks the user.
 */
public class UserSearchAdapter extends RecyclerView.Adapter<UserSearchAdapter.UserViewHolder> {

    /** Hears which user was picked, and at which row. */
    public interface Listener {
        void onTravelerPicked(UserResult user, int position);
    }

    private final Listener listener;
    /** The users shown; the screen replaces them as the search goes on. */
    public List<? extends UserResult> results;

    public UserSearchAdapter(Listener listener, List<? extends UserResult> results) {
        this.listener = listener;
        this.results = results;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the platform's simple_list_item_2 with attachToRoot false, since the
        // RecyclerView attaches each row itself.
        return new UserViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so a null results list never gets
        // here.
        UserResult user = results.get(position);
        holder.name.setText(user.getCompoundName(holder.itemView.getContext()));
        holder.email.setText(user.getEmail());
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    final class UserViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView email;

        UserViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            email = view.findViewById(android.R.id.text2);
            view.setOnClickListener(v -> {
                // getBindingAdapterPosition gives NO_POSITION while a row is being removed or is
                // not yet laid out; the check skips such taps rather than indexing results with
                // -1.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onTravelerPicked(results.get(position), position);
                }
            });
        }
    }
}
