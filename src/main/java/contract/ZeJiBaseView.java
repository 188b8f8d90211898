package contract;

/** What the auspicious-day screens show while and after loading. */
public interface ZeJiBaseView {
    void stopLoading();

    void showErrorTip(String msg);
}
