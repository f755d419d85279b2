package launchers

import androidx.activity.result.contract.ActivityResultContracts

// Picks one image (input: a MIME type such as image/jpeg or an image wildcard); null when nothing was picked.
class ImagePickContract : ActivityResultContracts.GetContent()
