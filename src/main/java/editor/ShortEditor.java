package editor;

/**
 * This edits a Short cell with the given number pattern.
 */
public class ShortEditor extends FormattedEditor
{
    public ShortEditor(String pattern)
    {
        super(FormattedEditor.createNumberFormatter(pattern, Short.class));
    }
}
