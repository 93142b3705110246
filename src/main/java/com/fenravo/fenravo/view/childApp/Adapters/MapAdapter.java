/*
 * Draws a child's plan as a map of RecyclerView rows, one plan item per row. Each row inflates
 * four card variants and shows only the one chosen by the item's map part type, painting its
 * circle by status and its three stars by rating. setList supplies the items together with the id
 * of the currently active one, and bind overwrites that item's status with active. Taps on a
 * circle go to the MapListener given to the constructor, carrying the tapped item.
 */
package com.fenravo.fenravo.view.childApp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.childApp.Model.ChildPlansItems;

import java.util.ArrayList;
import java.util.List;

public class MapAdapter extends RecyclerView.Adapter<MapAdapter.ViewHolder> {
    /**
     * Receives every circle tap from setCircleImageBg.
     */
    MapListener itemListener;
    /**
     * Null until setList is called; getItemCount reports that state as zero rows.
     */
    private ArrayList<ChildPlansItems> mList;
    /**
     * Id of the item to mark active during bind, compared with each item's getId().
     */
    String currentIndexActiveItem = "";

    /**
     * Keeps the caller's list object itself and redraws all rows.
     */
    public void setList(ArrayList<ChildPlansItems> mList, String currentIndexActiveItem) {
        this.mList = mList;
        this.currentIndexActiveItem = currentIndexActiveItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MapAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_map, parent, false);
        return new MapAdapter.ViewHolder(view);
    }

    public MapAdapter(MapListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The whole list and the position are passed along with the item; the listener and the
        // active id come from the adapter's fields.
        holder.bind(mList, mList.get(position), position, itemListener, currentIndexActiveItem);
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }


    /**
     * Holds one layout with four map cards, each with its own circle image and three star images,
     * plus a background image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardViewPart1, cardViewPart2, cardViewPart3, cardViewPart4;
        ImageView starimage1_p1, starimage2_p1, starimage3_p1,
                starimage1_p2, starimage2_p2, starimage3_p2,
                starimage1_p3, starimage2_p3, starimage3_p3,
                starimage1_p4, starimage2_p4, starimage3_p4,
                image1, image2, image3, image4, bg;


        public ViewHolder(View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.image);
            cardViewPart1 = itemView.findViewById(R.id.map_part1);
            image1 = itemView.findViewById(R.id.image1);

            cardViewPart2 = itemView.findViewById(R.id.map_part2);
            image2 = itemView.findViewById(R.id.image2);

            cardViewPart3 = itemView.findViewById(R.id.map_part3);
            image3 = itemView.findViewById(R.id.image3);

            cardViewPart4 = itemView.findViewById(R.id.map_part4);
            image4 = itemView.findViewById(R.id.image4);


            starimage1_p1 = itemView.findViewById(R.id.imagestar1_part1);
            starimage2_p1 = itemView.findViewById(R.id.imagestar2_part1);
            starimage3_p1 = itemView.findViewById(R.id.imagestar3_part1);

            starimage1_p2 = itemView.findViewById(R.id.imagestar1_part2);
            starimage2_p2 = itemView.findViewById(R.id.imagestar2_part2);
            starimage3_p2 = itemView.findViewById(R.id.imagestar3_part2);

            starimage1_p3 = itemView.findViewById(R.id.imagestar1_part3);
            starimage2_p3 = itemView.findViewById(R.id.imagestar2_part3);
            starimage3_p3 = itemView.findViewById(R.id.imagestar3_part3);

            starimage1_p4 = itemView.findViewById(R.id.imagestar1_part4);
            starimage2_p4 = itemView.findViewById(R.id.imagestar2_part4);
            starimage3_p4 = itemView.findViewById(R.id.imagestar3_part4);


        }


        public void bind(List<ChildPlansItems> items, ChildPlansItems item, int pos, MapListener listener, String currentIndexActiveItemId) {
            if (item != null) {
                // The status is written into the item object held by the list, so it stays active
                // in later binds. An item matching the id becomes active whatever status it held
                // before.
                if (currentIndexActiveItemId != null && currentIndexActiveItemId.equals(item.getId())) {
                    item.setStatus("active");
                } else {
                    item.setStatus(item.getStatus());
                }
                // Part types map in reverse: 1 shows card 4, 2 shows card 3, 3 shows card 2 and 4
                // shows card 1, each with its own circle and stars. Any other value changes no
                // card visibility and paints nothing.
                if (item.getMapPartType() == 1) {
                    cardViewPart4.setVisibility(View.VISIBLE);
                    cardViewPart3.setVisibility(View.GONE);
                    cardViewPart2.setVisibility(View.GONE);
                    cardViewPart1.setVisibility(View.GONE);

                    setCircleImageBg(image4, item);

                    setRatingStars(starimage1_p4, starimage2_p4, starimage3_p4, item);


                } else if (item.getMapPartType() == 2) {
                    cardViewPart3.setVisibility(View.VISIBLE);
                    cardViewPart4.setVisibility(View.GONE);
                    cardViewPart2.setVisibility(View.GONE);
                    cardViewPart1.setVisibility(View.GONE);

                    setCircleImageBg(image3, item);
                    setRatingStars(starimage1_p3, starimage2_p3, starimage3_p3, item);
                } else if (item.getMapPartType() == 3) {
                    cardViewPart2.setVisibility(View.VISIBLE);
                    cardViewPart4.setVisibility(View.GONE);
                    cardViewPart3.setVisibility(View.GONE);
                    cardViewPart1.setVisibility(View.GONE);
                    setCircleImageBg(image2, item);
                    setRatingStars(starimage1_p2, starimage2_p2, starimage3_p2, item);
                } else if (item.getMapPartType() == 4) {
                    cardViewPart1.setVisibility(View.VISIBLE);
                    cardViewPart3.setVisibility(View.GONE);
                    cardViewPart2.setVisibility(View.GONE);
                    cardViewPart4.setVisibility(View.GONE);
                    setCircleImageBg(image1, item);
                    setRatingStars(starimage1_p1, starimage2_p1, starimage3_p1, item);
                }

            }

        }

        /**
         * active and new both hide the stars. done shows all three, with getRatingMap of them
         * yellow and the rest gray; for example, rating 2 gives yellow, yellow, gray. A rating
         * outside 1 to 3 keeps the images from the previous bind but still shows them. Any other
         * status changes nothing.
         */
        private void setRatingStars(ImageView star1, ImageView star2, ImageView star3, ChildPlansItems item) {
            if (item.getStatus().equals("active")) {
                star1.setImageResource(R.drawable.ic_gray_star_map);
                star2.setImageResource(R.drawable.ic_gray_star_map);
                star3.setImageResource(R.drawable.ic_gray_star_map);
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
            } else if (item.getStatus().equals("done")) {
                int rating = item.getRatingMap();
                switch (rating) {

                    case 1:
                        star1.setImageResource(R.drawable.ic_yello_star_map);
                        star2.setImageResource(R.drawable.ic_gray_star_map);
                        star3.setImageResource(R.drawable.ic_gray_star_map);
                        break;
                    case 2:
                        star1.setImageResource(R.drawable.ic_yello_star_map);
                        star2.setImageResource(R.drawable.ic_yello_star_map);
                        star3.setImageResource(R.drawable.ic_gray_star_map);
                        break;
                    case 3:
                        star1.setImageResource(R.drawable.ic_yello_star_map);
                        star2.setImageResource(R.drawable.ic_yello_star_map);
                        star3.setImageResource(R.drawable.ic_yello_star_map);
                        break;
                }
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.VISIBLE);

            } else if (item.getStatus().equals("new")) {
                star1.setImageResource(R.drawable.ic_gray_star_map);
                star2.setImageResource(R.drawable.ic_gray_star_map);
                star3.setImageResource(R.drawable.ic_gray_star_map);
                star1.setVisibility(View.GONE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
            }
        }

        /**
         * Each of the three known statuses makes the circle clickable and reports the item to the
         * adapter's itemListener; only the drawable differs, with active using the active image,
         * done the not-active image and new the closed image. Any other status leaves the previous
         * listener and image in place.
         */
        private void setCircleImageBg(ImageView image, ChildPlansItems item) {
            if (item.getStatus().equals("active")) {
                image.setOnClickListener(v -> {
                    itemListener.OnItemClicked(item);

                });
                image.setImageResource(R.drawable.ic_child_map_active);
                image.setEnabled(true);
            } else if (item.getStatus().equals("done")) {
                image.setOnClickListener(v -> {
                    itemListener.OnItemClicked(item);
                });
                image.setImageResource(R.drawable.ic_child_map_notactive);
                image.setEnabled(true);
            } else if (item.getStatus().equals("new")) {
                image.setOnClickListener(v -> {
                    itemListener.OnItemClicked(item);
                });
                image.setImageResource(R.drawable.ic_child_map_closed);
                image.setEnabled(true);
            }

        }
    }

}
