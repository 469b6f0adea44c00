package app.di.dragdrop
