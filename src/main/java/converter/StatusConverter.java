package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.jdesktop.beansbinding.Converter;

/**
 * This converts between a status code, 'A' or 'I', and the text that the status combo shows.
 */
public class StatusConverter extends Converter<Character, Object>
{
    private static final String ACTIVE = "Active";
    private static final String INACTIVE = "Inactive";

    @Override
    public Object convertForward(Character value)
    {
        return value == 'A' ? ACTIVE : INACTIVE;
    }

    @Override
    public Character convertReverse(Object value)
    {
        return ACTIVE.equals(value) ? 'A' : 'I';
    }

    /**
     * The combo offers the texts that this converter gives.
     */
    public ComboBoxModel getModel()
    {
        return new DefaultComboBoxModel(new String[] {ACTIVE, INACTIVE});
    }
}
