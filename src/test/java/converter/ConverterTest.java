/*
 * These tests feed sample values through both converters in each direction. They also check the
 * status combo model against the texts that StatusConverter produces.
 */
package converter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConverterTest
{
    @Test
    public void doubleConverterTurnsAnyNumberIntoADouble()
    {
        DoubleConverter converter = new DoubleConverter();

        // A Long 12, which a formatted field returns for text without decimals, comes back as
        // Double 12.0.
        assertEquals(Double.valueOf(12), converter.convertReverse(Long.valueOf(12)));
        assertEquals(Double.valueOf(12.5), converter.convertReverse(Double.valueOf(12.5)));
        assertEquals(Double.valueOf(12.5), converter.convertForward(12.5));
    }

    @Test
    public void statusConverterMapsEachCodeToItsTextAndBack()
    {
        StatusConverter converter = new StatusConverter();

        assertEquals("Active", converter.convertForward('A'));
        assertEquals("Inactive", converter.convertForward('I'));
        assertEquals(Character.valueOf('A'), converter.convertReverse("Active"));
        assertEquals(Character.valueOf('I'), converter.convertReverse("Inactive"));
        // The model holds exactly two entries, Active then Inactive, the same strings that
        // convertForward returns.
        assertEquals(2, converter.getModel().getSize());
        assertEquals("Active", converter.getModel().getElementAt(0));
        assertEquals("Inactive", converter.getModel().getElementAt(1));
    }
}
