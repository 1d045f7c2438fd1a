package editor;

/**
 * This edits a Double cell with the given number pattern.
 */
public class DoubleEditor extends FormattedEditor
{
    public DoubleEditor(String pattern)
    {
        super(FormattedEditor.createNumberFormatter(pattern, Double.class));
    }
}
