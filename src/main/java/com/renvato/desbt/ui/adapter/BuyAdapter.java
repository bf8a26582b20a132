/*
 * Product list for the VIP purchase screen with one highlighted row: a tap stores the product and
 * its position, redraws so onBindViewHolder marks only that row selected, then notifies the
 * listener.
 */
package com.renvato.desbt.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renvato.net.common.vo.ProductVO;

import java.util.List;

/**
 * VIP products with one selected row; a tap selects that product and tells the listener.
 */
public class BuyAdapter extends BaseListAdapter<ProductVO> {
    private OnProductClickListener listener;
    private ProductVO selectedProduct;
    /**
     * -1 means no row is highlighted; setSelectedProduct leaves it alone, so the stored product
     * and the highlight are set independently.
     */
    private int selectedPosition = -1;

    public BuyAdapter(Context context) {
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replacing the products keeps selectedPosition, so the highlight stays at the same index
     * whichever product now sits there.
     */
    public void setProducts(List<ProductVO> products) {
        setData(products);
    }

    public void setSelectedProduct(ProductVO product) {
        selectedProduct = product;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base binding, so each rebound row is reset: selected only at
        // selectedPosition.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    void bind(Holder holder, ProductVO item) {
        holder.tvName.setText(item.getName());
        // The price is appended after the yuan sign as Java string conversion renders it.
        holder.tvDesc.setText("¥" + item.getPrice());
    }

    @Override
    void onClick(ProductVO item, int position) {
        // State is updated before the listener runs, so getSelectedProduct already returns this
        // product inside the callback.
        selectedProduct = item;
        setSelectedPosition(position);
        if (listener != null) {
            listener.onProductClick(item);
        }
    }

    public interface OnProductClickListener {
        void onProductClick(ProductVO product);
    }
}
