package editor;

import java.text.SimpleDateFormat;

import javax.swing.text.DateFormatter;

import renderer.DateRenderer;

/**
 * This edits a Date cell in the pattern that DateRenderer shows.
 */
public class DateEditor extends FormattedEditor
{
    public DateEditor()
    {
        super(new DateFormatter(new SimpleDateFormat(DateRenderer.PATTERN)));
    }
}
