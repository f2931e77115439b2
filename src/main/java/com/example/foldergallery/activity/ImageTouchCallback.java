/*
 * Enables drag-to-reorder on the image edit screen's list. ItemTouchHelper asks for movement
 * flags, accepts each move, and then calls onMoved. onMoved swaps the two adapter items, lowers
 * the screen's minIndex to the lowest position touched, and marks the images as changed.
 */
package com.example.foldergallery.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.exampleqwe.foldergallery.MyApplication;

class ImageTouchCallback extends ItemTouchHelper.Callback {
     final ImageEditScreen screen;

    ImageTouchCallback(ImageEditScreen screen) {
        this.screen =screen;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Items drag in all four directions, and swiping is disabled.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true for every target accepts every move, so ItemTouchHelper goes on to call
        // onMoved.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The adapter refreshes once the drag ends.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            screen.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder target, int fromPos, RecyclerView.ViewHolder to, int toPos, int x, int y) {
        screen.imageAdapter.swap(target.getAdapterPosition(), to.getAdapterPosition());
        // minIndex only ever goes down. With minIndex 4 and a move from 5 to 3, it becomes 3; a
        // later move from 6 to 7 leaves it at 3.
        screen.editState.minIndex = Math.min(screen.editState.minIndex, Math.min(fromPos, toPos));
        MyApplication.isImagesChanged = true;
    }
}
