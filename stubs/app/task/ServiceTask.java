// Stand-in for Firebase Analytics: a queued service call; kind 0 sends the stored DMA consent.
package app.task;

public final class ServiceTask implements Runnable {
    public final int kind;
    public ServiceClient client;

    public ServiceTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        client.service.dmaConsent = client.getStorage().getPrefs().getString("dma_consent_settings", null);
        client.markActive();
    }
}
