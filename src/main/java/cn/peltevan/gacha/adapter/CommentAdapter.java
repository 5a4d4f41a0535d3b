/*
 * Binds Comment items using only what BaseRecyclerViewAdapter provides, adding nothing of its own.
 */
package cn.peltevan.gacha.adapter;

import cn.peltevan.common.model.Comment;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;

public class CommentAdapter extends BaseRecyclerViewAdapter<Comment> {

}
