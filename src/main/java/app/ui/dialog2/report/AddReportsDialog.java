package app.ui.dialog2.report;

/**
 * Holds the callback type the add-reports screen hands to its dialog.
 */
public class AddReportsDialog {

    /**
     * Declares no methods; implementers only keep their screen.
     */
    public interface Callback {
    }
}
