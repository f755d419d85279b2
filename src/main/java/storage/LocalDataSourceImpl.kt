/*
 * Implements the empty local-store interface and holds only the context.
 */
package storage

import android.content.Context

class LocalDataSourceImpl(val context: Context) : LocalDataSource
