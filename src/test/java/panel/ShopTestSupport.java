package panel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import static org.junit.Assert.assertTrue;

/**
 * This gives the tests a seeded in-memory database of their own, finds components by the names
 * that the screens give them, and answers the dialogs that a button opens.
 */
public class ShopTestSupport
{
    private static int databaseCount;

    /**
     * Each call opens a new in-memory database, run through the same script as the program's file
     * database, so no test sees another test's changes.
     */
    public static EntityManagerFactory createEntityManagerFactory()
    {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("javax.persistence.jdbc.url", "jdbc:h2:mem:shop" + (++databaseCount) + ";DB_CLOSE_DELAY=-1;MODE=MySQL;INIT=RUNSCRIPT FROM 'classpath:shop.sql'");
        return Persistence.createEntityManagerFactory("shopPU", properties);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T find(Container container, String name)
    {
        for (Component component : container.getComponents())
        {
            if (name.equals(component.getName()))
                return (T) component;

            if (component instanceof Container)
            {
                T found = ShopTestSupport.find((Container) component, name);

                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * This clicks the button on the event thread and hands the modal dialog that it opens to the
     * answer, which must close it. A disabled button would open nothing and leave the test
     * waiting, so it fails first.
     */
    public static void clickAndAnswer(final JButton button, final Answer answer) throws Exception
    {
        assertTrue(button.isEnabled());

        final Timer timer = new Timer(100, null);
        timer.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                for (Window window : Window.getWindows())
                {
                    if (window instanceof JDialog && window.isShowing())
                    {
                        timer.stop();
                        answer.answer((JDialog) window);
                    }
                }
            }
        });
        timer.start();
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                button.doClick();
            }
        });
    }

    public interface Answer
    {
        void answer(JDialog dialog);
    }
}
