package converter;

import org.jdesktop.beansbinding.Converter;

/**
 * This converts between an entity's Double and the value of a formatted field. The field gives
 * back a Long when its text has no decimals, so any Number is turned into a Double.
 */
public class DoubleConverter extends Converter<Double, Object>
{
    @Override
    public Object convertForward(Double value)
    {
        return value;
    }

    @Override
    public Double convertReverse(Object value)
    {
        return ((Number) value).doubleValue();
    }
}
