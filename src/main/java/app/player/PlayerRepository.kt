package app.player

import app.db.DbDao
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class PlayerRepository(private val dbDao: DbDao) {

    /**
     * Builds one drawer item per stored channel, in the order getAllChannels returns them; no
     * channels gives an empty list.
     */
    suspend fun getMenuItemsByCurrentFile(currentFile: String?): List<IDrawerItem<*>> {
        val colorGenerator = d.e.a.b.a.c
        val builder: d.e.a.a.d_2 = d.e.a.a.b(null)
        val list = ArrayList<IDrawerItem<*>>()
        dbDao.getAllChannels().forEach {
            val editMenu = d.a.a.q.g_2()
            // A null title or fileName becomes an empty string.
            editMenu.F(it.title ?: "")
            // Marks as selected only the channel whose fileName equals currentFile; a null
            // currentFile matches channels with a null fileName.
            editMenu.d_4 = currentFile == it.fileName
            editMenu.B(it.fileName ?: "")
            // Letter icon built from the channel title with a generated color
            editMenu.m =
            d.a.a.o.d_2(
                builder.a(it.title, colorGenerator.a())
            )
            list.add(editMenu)
        }
        return list
    }

}
