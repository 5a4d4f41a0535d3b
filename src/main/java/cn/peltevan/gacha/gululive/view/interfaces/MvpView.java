package cn.peltevan.gacha.gululive.view.interfaces;

/**
 * MvpView可以是任何东西，只要你需要，从过去未实现的任务到相关状态的描述。这是一般惯例将MvpView放到模型统一描述。
 */
public interface MvpView {


}
