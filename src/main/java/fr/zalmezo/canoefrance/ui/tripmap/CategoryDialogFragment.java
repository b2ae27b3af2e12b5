/*
 * Shows the category list in an AlertDialog with a checkbox per row, so the user can toggle single
 * categories or select or deselect them all, and reports every change to the host activity through
 * CategoryListener. The list arrives in the fragment arguments and is read in onCreate; the same
 * list instance backs the adapter, so bulk edits show up after a notify. onCreateDialog builds the
 * adapter before onActivityCreated hands it the activity as listener, and onStart rewires the
 * buttons so that only Close dismisses the dialog.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DividerDecoration;
import app.databinding.DialogCaptionBinding;
import app.databinding.ItemCaptionBinding;

import fr.zalmezo.canoefrance.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryDialogFragment extends DialogFragment {
    private List<Category> categories;
    private CategoryAdapter adapter;
    private DialogCaptionBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity is the only listener source, so a host without CategoryListener fails
        // here instead of on the first click.
        if (!(getActivity() instanceof CategoryAdapter.CategoryListener)) {
            throw new IllegalStateException("Activity must implement Callback");
        }
        // Relies on onCreateDialog having already built the adapter, which the fragment lifecycle
        // runs before this callback.
        adapter.setListener((CategoryAdapter.CategoryListener) getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance; without them getArguments() is null and this
        // throws.
        categories = getArguments().getParcelableArrayList("CATEGORIES");
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DialogCaptionBinding.inflate(getActivity().getLayoutInflater());
        adapter = new CategoryAdapter(getActivity(), categories);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.divider));
        binding.recyclerView.setAdapter(adapter);
        // The builder supplies the labels and placeholder handlers; the click behaviour is
        // attached in onStart.
        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setTitle(R.string.dialog_caption_title)
                .setNeutralButton(R.string.close, CategoryDialogFragment::onNeutralClicked)
                .setNegativeButton(R.string.deselect_all, CategoryDialogFragment::onNegativeClicked)
                .setPositiveButton(R.string.select_all, CategoryDialogFragment::onPositiveClicked)
                .create();
    }

    private static void onNeutralClicked(DialogInterface dialog, int which) {
    }

    private static void onNegativeClicked(DialogInterface dialog, int which) {
    }

    private static void onPositiveClicked(DialogInterface dialog, int which) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView release its row views before the binding is
        // dropped.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }


    @Override
    public void onStart() {
        super.onStart();

        // AlertDialog buttons exist only once the dialog is created and shown, which is why wiring
        // happens here; the null check covers a fragment with no dialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);
            Button neutralButton = dialog.getButton(Dialog.BUTTON_NEUTRAL);
            // This causes the dialog to not autodismiss on button press
            positiveButton.setOnClickListener(this::onSelectAllClicked);

            negativeButton.setOnClickListener(this::onDeselectAllClicked);

            neutralButton.setOnClickListener((it) -> dismissDialog(dialog, it));
        }
    }

    private void onSelectAllClicked(View view) {
        setAllSelected(true);
    }

    private void onDeselectAllClicked(View view) {
        setAllSelected(false);
    }

    /**
     * Mutates every category in place, redraws all rows since any checkbox may change, then
     * reports the full list, not only those whose state flipped.
     */
    private void setAllSelected(boolean value) {
        for (Category category : categories) {
            category.setSelected(value);
        }
        adapter.notifyDataSetChanged();
        ((CategoryAdapter.CategoryListener) getActivity()).onCategoriesChanged(categories);
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static CategoryDialogFragment newInstance(List<Category> categories) {
        CategoryDialogFragment fragment = new CategoryDialogFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        args.putParcelableArrayList("CATEGORIES", new ArrayList<> (categories));
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Adapter over the shared category list; keeps the context weakly and needs setListener called
     * before any row is clicked.
     */
    static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        private final WeakReference<Context> contextRef;
        private final List<Category> categories;
        private CategoryListener listener;

        private void onCategoryClicked(Category category, CategoryViewHolder holder, View view) {
            // Toggles the flag and sets this row's checkbox directly instead of rebinding, then
            // reports a one-element list holding just this category.
            category.setSelected(!category.isSelected());
            holder.binding.cbCaptionShown.setChecked(category.isSelected());
            listener.onCategoriesChanged(Collections.singletonList(category));
        }

        @Override
        public void onBindViewHolder(@NonNull final CategoryViewHolder holder, int position) {
            final Category category = categories.get(position);
            holder.binding.tvCaptionName.setText(category.getTitle());
            holder.binding.cbCaptionShown.setChecked(category.isSelected());
            // Icon lookup needs a live context; if it is gone, the row keeps whatever image the
            // recycled view last showed.
            if (contextRef.get() != null) {
                // Resolves the drawable by name at runtime; a name with no matching drawable
                // yields 0.
                int id = contextRef.get().getResources().getIdentifier(category.getIconName(), "drawable",
                        contextRef.get().getPackageName());
                holder.binding.ivCaptionIcon.setImageResource(id);
            }
            // The click handler captures this position's category and holder, so each rebind
            // replaces it.
            holder.itemView.setOnClickListener(v -> onCategoryClicked(category, holder, v));
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCaptionBinding ui = ItemCaptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CategoryViewHolder(ui);
        }

        private CategoryAdapter(Context context, List<Category> categories) {
            this.contextRef = new WeakReference<>(context);
            this.categories = categories;
        }

        public void setListener(CategoryListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        public interface CategoryListener {
            void onCategoriesChanged(List<Category> changedCategory);
        }

        public static class CategoryViewHolder extends RecyclerView.ViewHolder {
            ItemCaptionBinding binding;

            public CategoryViewHolder(ItemCaptionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
