/*
 * Builds one drawer item per channel stored in the database, with the title as its name, the file
 * name as its description and an icon made from the title.
 */
package app.player

import app.db.DbDao
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class PlayerRepository(private val dbDao: DbDao) {

    suspend fun getMenuItemsByCurrentFile(currentFile: String?): List<IDrawerItem<*, *>> {
        val colorGenerator = d.e.a.b.a.c
        val builder: d.e.a.a.d_2 = d.e.a.a.b(null)
        val list = ArrayList<IDrawerItem<*, *>>()
        dbDao.getAllChannels().forEach {
            val editMenu = PrimaryDrawerItem()
            // A null title or file name becomes an empty string.
            editMenu.withName(it.title ?: "")
            // The item is selected when its file name equals currentFile, and a null currentFile
            // matches channels whose file name is also null.
            editMenu.withSetSelected(currentFile == it.fileName)
            editMenu.withDescription(it.fileName ?: "")
            // Letter icon built from the channel title with a generated color
            editMenu.withIcon(
            ImageHolder(
                builder.a(it.title, colorGenerator.a())
            ))
            list.add(editMenu)
        }
        return list
    }

}
