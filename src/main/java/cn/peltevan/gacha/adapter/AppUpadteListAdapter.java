package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownloadButton;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The installed games that have a newer version: a row each with the installed version and the
 * new one, and the download button that hands the update to the download manager; a tap on the row
 * opens the game's page.
 */
public class AppUpadteListAdapter extends RecyclerView.Adapter<AppUpadteListAdapter.ViewHolder> {

    private final Context context;
    /** Package name to the installed version code (the self tab hands them over as numbers). */
    private final Map<String, ?> installed;
    private final List<Game> data = new ArrayList<>();

    public AppUpadteListAdapter(Context context, Map<String, ?> installed) {
        this.context = context;
        this.installed = installed;
    }

    /** The list given replaces the rows (the update page hands over all it has each time). */
    public void addData(List<Game> games) {
        data.clear();
        data.addAll(games);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_update, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Game game = data.get(position);
        holder.tvName.setText(game.getTitle());
        Object current = installed == null ? null : installed.get(game.getPkgName());
        holder.tvVersion.setText((current == null ? "" : current) + " → " + game.getAndroidVersion());
        Glide.with(context).load(game.getIconUrl()).into(holder.ivIcon);
        holder.btnDownload.setGame(game);
        holder.itemView.setOnClickListener(v -> GameDetailActivity.launch(context, game.getId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvVersion;
        final DownloadButton btnDownload;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_game_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_game_name);
            tvVersion = (TextView) itemView.findViewById(R.id.tv_game_version);
            btnDownload = (DownloadButton) itemView.findViewById(R.id.btn_game_download);
        }
    }
}
